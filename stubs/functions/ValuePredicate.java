// Stand-in for a functional interface the app's dispatch classes implement under this invented name (no library declares it).
package functions;

public interface ValuePredicate<T> {
    boolean test(T value);
}
