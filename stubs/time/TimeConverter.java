// Stand-in for an ExoPlayer 2.x internal under the name the dispatch classes give it (a time converter).
package time;

public interface TimeConverter {
    long convert(long value);
}
