// Stand-in for an ExoPlayer 2.x internal under the name the dispatch classes give it (LoadEventInfo).
package source;

public class LoadInfo {
}
