package app.subtitle;

import java.util.Collections;
import java.util.List;

import v1.g_2;

/**
 * Holds at most one cue list that stays the same for all time from 0 onward. EMPTY holds no cues.
 */
public final class StaticSubtitle implements g_2 {
    public final List<v1.a_2> cues;

    public static final StaticSubtitle EMPTY;

    static {
        EMPTY = new StaticSubtitle();
    }

    public StaticSubtitle(v1.a_2 cue) {
        this.cues = Collections.singletonList(cue);
    }

    public StaticSubtitle() {
        this.cues = Collections.emptyList();
    }

    @Override  // v1.g_2
    public final int d() {
        return 1;
    }

    @Override  // v1.g_2
    public final long b(int index) {
        // d() reports a single event time, so 0 is the only valid index.
        com.google.android.exoplayer2.util.Assertions.checkArgument(index == 0);
        return 0;
    }

    @Override  // v1.g_2
    public final int a(long time) {
        // Before time 0, the event at index 0 is still ahead. From 0 on there is none, hence -1.
        return time < 0L ? 0 : -1;
    }

    @Override  // v1.g_2
    public final List<v1.a_2> c(long time) {
        return time >= 0L ? this.cues : Collections.emptyList();
    }
}
