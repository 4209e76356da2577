// Stand-in for an ExoPlayer 2.x internal under the name the dispatch classes give it (ListenerSet).
package listener;

public class ListenerList {
    public interface Event {
        void invoke(Object listener);
    }
}
