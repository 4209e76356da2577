// Stand-in for ExoPlayer's ListenerSet under the name the dispatch classes give it.
package app.listener;

public class ListenerList {
    public interface Event<T> {
        void invoke(T listener);
    }
}
