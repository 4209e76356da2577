// Stand-in for an ExoPlayer 2.x internal under the name the dispatch classes give it (MediaLoadData).
package source;

public class LoadData {
}
