// Stand-in for an ExoPlayer 2.x internal under the obfuscated name the dispatch classes use (MediaSourceList).
package com.google.android.exoplayer2;

import source.LoadData;
import source.LoadInfo;
import source.Source;

public class t_2 {
    public final EventListener h;

    public t_2(EventListener eventListener) {
        this.h = eventListener;
    }

    public interface EventListener {
        void x(int windowIndex, Source.PeriodId periodId);

        void A(int windowIndex, Source.PeriodId periodId, LoadInfo loadEventInfo, LoadData mediaLoadData);
    }

    public static class a_2 {
        public final t_2 this$0;

        public a_2(t_2 list) {
            this.this$0 = list;
        }
    }
}
