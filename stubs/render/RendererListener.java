// Stand-in for an ExoPlayer 2.x internal under the name the dispatch classes give it (a renderer event listener).
package render;

public interface RendererListener {
    void onDecoderReleased(String decoderName);

    class EventDispatcher {
        public final RendererListener listener;

        public EventDispatcher(RendererListener listener) {
            this.listener = listener;
        }
    }
}
