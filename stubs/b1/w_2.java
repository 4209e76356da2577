// Stand-in for an ExoPlayer extractor under the obfuscated name the dispatch classes use.
package b1;

public class w_2 implements r0.h_2 {
}
