// Stand-in for an ExoPlayer 2.x internal under the obfuscated name the dispatch classes use (ExoPlayerImpl).
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;

import java.util.ArrayList;
import java.util.List;

import app.dispatch.PlaybackState;
import source.Source;

public class k_2 {
    public Player f_3;
    public w_2.a_2 K = w_2.a_2.b;
    public MediaMetadata L = MediaMetadata.EMPTY;
    public final List<Object> o = new ArrayList<>();
    public PlaybackState b0;
    public int c0;
    public long d0;
    public int E;
    public int F;
    public boolean G;
    public int H;

    public long E(d0_2 timeline, Source.PeriodId periodId, long positionUs) {
        return positionUs;
    }

    /**
     * Only stores the playback state; ExoPlayerImpl also compares it with the old state and
     * notifies listeners of each change.
     */
    public void N(PlaybackState playbackInfo, int timelineChangeReason, int playWhenReadyChangeReason,
            boolean seekProcessed, boolean positionDiscontinuity, int positionDiscontinuityReason,
            long discontinuityWindowStartPositionUs, int oldMaskingMediaItemIndex) {
        this.b0 = playbackInfo;
    }

    public static class d {
        public final Object a;
        public d0_2 b;

        public d(Object uid, d0_2 timeline) {
            this.a = uid;
            this.b = timeline;
        }
    }

    public static class b_2 {
        public final k_2 this$0;

        public b_2(k_2 player) {
            this.this$0 = player;
        }
    }
}
