// Stand-in for a functional interface the app's dispatch classes implement under this invented name (no library declares it).
package functions;

public interface PairConsumer<A, B> {
    void accept(A first, B second);
}
