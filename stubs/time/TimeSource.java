// Stand-in for an ExoPlayer 2.x internal under the name the dispatch classes give it (a time mapper).
package time;

public class TimeSource {
    public interface Mapper {
        long map(long value);
    }
}
