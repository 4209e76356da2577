// Stand-in for an ExoPlayer 2.x internal under the name the dispatch classes give it (a player event listener).
package player;

public interface PlayerListener {
    void onPlayerEvent();
}
