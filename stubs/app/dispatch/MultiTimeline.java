// Stand-in for an ExoPlayer 2.x internal under the name the dispatch classes give it (PlaylistTimeline).
package app.dispatch;

import com.google.android.exoplayer2.d0_2;

public class MultiTimeline extends d0_2 {
    public final d0_2[] timelines;

    public MultiTimeline(d0_2[] timelines) {
        this.timelines = timelines;
    }

    @Override
    public boolean r() {
        return timelines.length == 0;
    }
}
