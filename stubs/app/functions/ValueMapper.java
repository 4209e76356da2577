// Stand-in for a functional interface the app's dispatch classes implement under this invented name (no library declares it).
package app.functions;

public interface ValueMapper<A, R> {
    R apply(A value);
}
