// Stand-in for ExoPlayer's ListenerSet under the name the dispatch classes give it.
package util;

public class ListenerQueue {
    public interface Event<T> {
        void invoke(T listener);
    }
}
