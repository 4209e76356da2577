// Stand-in for an ExoPlayer extractor under the obfuscated name the dispatch classes use.
package b1;

public class e implements r0.h_2 {
    public final int a;

    public e(int flags) {
        this.a = flags;
    }
}
