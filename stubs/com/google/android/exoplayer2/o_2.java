// Stand-in for ExoPlayer's HeartRating under the obfuscated name the dispatch classes use.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.Bundleable;

public class o_2 extends y_2 {
    public static final String e = "e";
    public static final String f = "f";

    /**
     * Ignores the bundle, unlike HeartRating's creator, which restores it.
     */
    public static final Bundleable.Creator<o_2> g = bundle -> new o_2();
    public final boolean c;
    public final boolean d;

    public o_2() {
        this.c = false;
        this.d = false;
    }

    public o_2(boolean isHeart) {
        this.c = true;
        this.d = isHeart;
    }
}
