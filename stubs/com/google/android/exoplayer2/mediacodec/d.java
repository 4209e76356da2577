// Stand-in for an ExoPlayer 2.x internal under the obfuscated name the dispatch classes use (MediaCodecInfo).
package com.google.android.exoplayer2.mediacodec;

import com.google.android.exoplayer2.n_2;

public class d {
    public final String a;

    public d(String name) {
        this.a = name;
    }

    public boolean g(n_2 format) {
        return false;
    }

    public boolean e(n_2 format, boolean isNewFormatComplete) {
        return false;
    }
}
