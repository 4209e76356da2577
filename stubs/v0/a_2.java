// Stand-in for an ExoPlayer extractor under the obfuscated name the dispatch classes use.
package v0;

public class a_2 implements r0.h_2 {
}
