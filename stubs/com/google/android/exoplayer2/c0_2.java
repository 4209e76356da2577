// Stand-in for ExoPlayer's ThumbRating under the obfuscated name the dispatch classes use.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.Bundleable;

public class c0_2 extends y_2 {
    public static final String e = "e";
    public static final String f = "f";

    /**
     * Ignores the bundle, unlike ThumbRating's creator, which restores whether it is rated and
     * thumbs-up.
     */
    public static final Bundleable.Creator<c0_2> g = bundle -> new c0_2();
    public final boolean c;
    public final boolean d;

    public c0_2() {
        this.c = false;
        this.d = false;
    }

    public c0_2(boolean isThumbsUp) {
        this.c = true;
        this.d = isThumbsUp;
    }
}
