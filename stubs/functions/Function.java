// Stand-in for a functional interface the app's dispatch classes implement under this invented name (no library declares it).
package functions;

public interface Function {
    Object apply(Object value);
}
