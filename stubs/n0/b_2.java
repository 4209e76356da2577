// Stand-in for an ExoPlayer 2.x internal under the obfuscated name the dispatch classes use (AnalyticsListener).
package n0;

public interface b_2 {
    void j0();
}
