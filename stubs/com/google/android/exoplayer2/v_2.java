// Stand-in for ExoPlayer's PlaybackParameters under the obfuscated name the dispatch classes use.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.Bundleable;

public class v_2 implements Bundleable {
    public static final String e = "e";
    public static final String f = "f";

    public final float a;
    public final float b;

    public v_2(float speed, float pitch) {
        this.a = speed;
        this.b = pitch;
    }

    /**
     * Empty, unlike PlaybackParameters.toBundle, which stores speed and pitch.
     */
    @Override
    public android.os.Bundle toBundle() {
        return new android.os.Bundle();
    }

}
