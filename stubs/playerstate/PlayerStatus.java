// Stand-in for an ExoPlayer 2.x internal under the name the dispatch classes give it (PlaybackInfo).
package playerstate;

public class PlayerStatus {
    public int playbackState = 1;
}
