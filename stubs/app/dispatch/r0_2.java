// Stand-in for an ExoPlayer 2.x internal under the obfuscated name the dispatch classes use (PlaybackInfo).
package app.dispatch;

public class r0_2 {
    public boolean l;
    public int e;
}
