// Stand-in for ExoPlayer's Timeline under the obfuscated name the dispatch classes use.
package com.google.android.exoplayer2;

import android.os.IBinder;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Bundleable;
import com.google.common.collect.ImmutableList;

import java.util.List;

public abstract class d0_2 implements Bundleable {
    public static final String b = "b";
    public static final String c = "c";
    public static final String d_3 = "d_3";


    /**
     * Always gives an empty list and never reads the binder, unlike Timeline, which fetches the
     * bundled list through it.
     */
    public static <T extends Bundleable> ImmutableList<T> a(Bundleable.Creator<T> creator, @Nullable IBinder binder) {
        return ImmutableList.of();
    }

    /**
     * Always true here, where Timeline counts its windows instead; only c overrides this.
     */
    public boolean r() {
        return true;
    }

    @Override
    public android.os.Bundle toBundle() {
        return new android.os.Bundle();
    }


    public static class d implements Bundleable {
    public static final String u = "u";
    public static final String v = "v";
    public static final String w = "w";
    public static final String x = "x";
    public static final String y = "y";
    public static final String z = "z";
    public static final String A = "A";
    public static final String B = "B";
    public static final String C = "C";
    public static final String D = "D";
    public static final String E = "E";
    public static final String F = "F";
    public static final String G = "G";

        public static final Object s = new Object();
        public static final Bundleable.Creator<d> H = bundle -> new d();
        public Object a;
        public q_2 b;
        @Nullable
        public q_2.f c;
        public boolean l;

        /**
         * Keeps only the uid, the media item and the live configuration; Window.set also stores
         * every other argument.
         */
        public d d(Object uid, q_2 mediaItem, @Nullable Object manifest, long presentationStartTimeMs, long windowStartTimeMs,
                long elapsedRealtimeEpochOffsetMs, boolean isSeekable, boolean isDynamic, @Nullable q_2.f liveConfiguration,
                long defaultPositionUs, long durationUs, int firstPeriodIndex, int lastPeriodIndex,
                long positionInFirstPeriodUs) {
            this.a = uid;
            this.b = mediaItem;
            this.c = liveConfiguration;
            return this;
        }

    @Override
    public android.os.Bundle toBundle() {
        return new android.os.Bundle();
    }

    }

    public static class b_2 implements Bundleable {
        public static final Bundleable.Creator<b_2> m = bundle -> new b_2();

    @Override
    public android.os.Bundle toBundle() {
        return new android.os.Bundle();
    }

    }

    public static class c extends d0_2 {
        public final List<d> a;
        public final List<b_2> b;
        public final int[] c;

        public c(List<d> windows, List<b_2> periods, int[] shuffledWindowIndices) {
            this.a = windows;
            this.b = periods;
            this.c = shuffledWindowIndices;
        }

        @Override
        public boolean r() {
            return a.isEmpty();
        }
    }
}
