// Stand-in for an ExoPlayer 2.x internal under the name the dispatch classes give it (PlaybackInfo).
package app.dispatch;

import com.google.android.exoplayer2.d0_2;

import source.Source;

public class PlaybackState {
    public d0_2 timeline;
    public Source.PeriodId periodId;
    public long discontinuityPositionUs;
    public long positionUs;
    public boolean playWhenReady;
}
