// Stand-in for an ExoPlayer extractor under the obfuscated name the dispatch classes use.
package a1;

public class c implements r0.h_2 {
}
