// Stand-in for an ExoPlayer extractor under the obfuscated name the dispatch classes use.
package x0;

public class d implements r0.h_2 {
    public final int a;

    public d(int flags) {
        this.a = flags;
    }
}
