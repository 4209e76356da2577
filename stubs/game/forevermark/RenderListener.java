// Stand-in for an ExoPlayer 2.x internal under the name ForeverMarkTask gives it (a video renderer event listener and its dispatcher).
package game.forevermark;

public interface RenderListener {
    void onOutputRendered(Object output, long renderTimeMs);

    class EventDispatcher {
        public final RenderListener listener;

        public EventDispatcher(RenderListener listener) {
            this.listener = listener;
        }
    }
}
