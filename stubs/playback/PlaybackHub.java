// Stand-in for an ExoPlayer 2.x internal under the name the dispatch classes give it (a playback callback).
package playback;

public class PlaybackHub {
    public interface Callback {
    }
}
