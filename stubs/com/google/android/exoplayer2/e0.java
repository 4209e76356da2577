// Stand-in for ExoPlayer's Tracks under the obfuscated name the dispatch classes use.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.Bundleable;

import p1.g0_2;

public class e0 {
    public static class a_2 implements Bundleable {
    public static final String f_3 = "f_3";
    public static final String g = "g";
    public static final String h = "h";
    public static final String i = "i";

        public final g0_2 a;
        public final boolean b;
        public final int[] c;
        public final boolean[] d;

        public a_2(g0_2 mediaTrackGroup, boolean adaptiveSupported, int[] trackSupport, boolean[] trackSelected) {
            this.a = mediaTrackGroup;
            this.b = adaptiveSupported;
            this.c = trackSupport;
            this.d = trackSelected;
        }

    /**
     * This stub returns an empty Bundle, unlike ExoPlayer's Tracks.Group, which writes its group,
     * support, selection and adaptive fields into it.
     */
    @Override
    public android.os.Bundle toBundle() {
        return new android.os.Bundle();
    }

    }
}
