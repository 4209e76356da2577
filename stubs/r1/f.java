// Stand-in for an ExoPlayer internal callback under the obfuscated name the dispatch classes use.
package r1;

public class f {
    public interface a_2 {
    }
}
