// Stand-in for ExoPlayer's StarRating under the obfuscated name the dispatch classes use.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.Bundleable;

public class a0_2 extends y_2 {
    public static final String e_3 = "e_3";
    public static final String f = "f";

    /**
     * Ignores the bundle, unlike StarRating's creator, which reads the max stars and the rating
     * from it.
     */
    public static final Bundleable.Creator<a0_2> g = bundle -> new a0_2(5);
    public final int c;
    public final float d;

    public a0_2(int maxStars) {
        this.c = maxStars;
        this.d = -1f;
    }

    public a0_2(int maxStars, float starRating) {
        this.c = maxStars;
        this.d = starRating;
    }
}
