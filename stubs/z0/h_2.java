// Stand-in for an ExoPlayer extractor under the obfuscated name the dispatch classes use.
package z0;

public class h_2 implements r0.h_2 {
    public final int a;

    public h_2(int flags) {
        this.a = flags;
    }
}
