// Stand-in for an ExoPlayer 2.x internal under the name the dispatch classes give it (util.Consumer).
package util;

public interface EventConsumer {
    void accept(Object value);
}
