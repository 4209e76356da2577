/*
 * Subtitle with a single event at time 0: queries before 0 get no cues, and from 0 onward they get
 * the fixed list, which is either one cue or, for EMPTY, none.
 */
package app.subtitle;

import java.util.Collections;
import java.util.List;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;

public final class StaticSubtitle implements Subtitle {
    public final List<Cue> cues;

    public static final StaticSubtitle EMPTY;

    static {
        EMPTY = new StaticSubtitle();
    }

    public StaticSubtitle(Cue cue) {
        // singletonList gives an immutable one-element list, which getCues returns as is.
        this.cues = Collections.singletonList(cue);
    }

    public StaticSubtitle() {
        this.cues = Collections.emptyList();
    }

    @Override
    public final int getEventTimeCount() {
        return 1;
    }

    @Override
    public final long getEventTime(int index) {
        // getEventTimeCount() reports a single event time, so 0 is the only valid index.
        com.google.android.exoplayer2.util.Assertions.checkArgument(index == 0);
        return 0;
    }

    @Override
    public final int getNextEventTimeIndex(long time) {
        // Any time before 0 points at index 0, the only event; at 0 or later no event follows, so
        // -1 means none. Example: -5 gives 0, while 0 and 3000 give -1.
        return time < 0L ? 0 : -1;
    }

    @Override
    public final List<Cue> getCues(long time) {
        // Example: getCues(-1) is empty, while getCues(0) and getCues(5000) both return the stored
        // cues.
        return time >= 0L ? this.cues : Collections.emptyList();
    }
}
