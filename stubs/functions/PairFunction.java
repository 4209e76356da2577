// Stand-in for a functional interface the app's dispatch classes implement under this invented name (no library declares it).
package functions;

public interface PairFunction<A, B, R> {
    R apply(A first, B second);
}
