// Stand-in for an ExoPlayer 2.x internal under the obfuscated name the dispatch classes use (PlaybackInfo).
package m0;

import com.google.android.exoplayer2.PlaybackException;

public class r0_2 {
    public PlaybackException f;
}
