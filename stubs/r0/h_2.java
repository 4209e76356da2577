// Stand-in for ExoPlayer's Extractor under the obfuscated name the dispatch classes use.
package r0;

public interface h_2 {
}
