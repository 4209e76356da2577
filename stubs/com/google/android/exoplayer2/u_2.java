// Stand-in for ExoPlayer's PercentageRating under the obfuscated name the dispatch classes use.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.Bundleable;

public class u_2 extends y_2 {
    public static final String d = "d";

    /**
     * Ignores the bundle, unlike PercentageRating's creator.
     */
    public static final Bundleable.Creator<u_2> e = bundle -> new u_2();
    public final float c;

    public u_2() {
        this.c = -1f;
    }

    public u_2(float percent) {
        this.c = percent;
    }
}
