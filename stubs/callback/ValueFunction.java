// Stand-in for a functional interface the app's dispatch classes implement under this invented name (no library declares it).
package callback;

public interface ValueFunction {
    Object apply(Object value);
}
