// Stand-in for an ExoPlayer 2.x internal under the name the dispatch classes give it (Extractor).
package extractor;

/**
 * Declares none of ExoPlayer's Extractor methods.
 */
public interface Extractor {
}
