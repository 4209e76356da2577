// Stand-in for an ExoPlayer 2.x internal under the name the dispatch classes give it (PlaybackInfo).
package app.dispatch;

import com.google.android.exoplayer2.PlaybackException;

public class PlaybackSnapshot {
    public PlaybackException playbackError;
}
