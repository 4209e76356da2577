// Stand-in for ExoPlayer's AudioAttributes under the obfuscated name the dispatch classes use.
package com.google.android.exoplayer2.audio;

import com.google.android.exoplayer2.Bundleable;

public class a_2 implements Bundleable {
    public static final String h = "h";
    public static final String i = "i";
    public static final String j = "j";
    public static final String k = "k";
    public static final String l = "l";

    public final int a;
    public final int b;
    public final int c;
    public final int d;
    public final int e;

    public a_2(int contentType, int flags, int usage, int allowedCapturePolicy, int spatializationBehavior) {
        this.a = contentType;
        this.b = flags;
        this.c = usage;
        this.d = allowedCapturePolicy;
        this.e = spatializationBehavior;
    }

    /**
     * This stub returns an empty Bundle, unlike ExoPlayer's AudioAttributes, which writes its five
     * fields into the bundle.
     */
    @Override
    public android.os.Bundle toBundle() {
        return new android.os.Bundle();
    }

}
