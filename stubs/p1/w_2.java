// Stand-in for an ExoPlayer 2.x internal under the obfuscated name the dispatch classes use (a media source listener).
package p1;

public class w_2 {
    public interface a_2 {
    }
}
