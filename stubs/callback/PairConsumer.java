// Stand-in for a functional interface the app's dispatch classes implement under this invented name (no library declares it).
package callback;

public interface PairConsumer {
    void accept(Object first, Object second);
}
