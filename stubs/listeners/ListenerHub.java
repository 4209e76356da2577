// Stand-in for an ExoPlayer 2.x internal under the name the dispatch classes give it (ListenerSet).
package listeners;

public class ListenerHub {
    public interface Notification<T> {
        void invoke(T listener);
    }
}
