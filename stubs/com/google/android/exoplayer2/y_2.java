// Stand-in for ExoPlayer's Rating under the obfuscated name the dispatch classes use.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.Bundleable;

public abstract class y_2 implements Bundleable {
    public static final String a = "a";

    /**
     * Unlike Rating's creator, this ignores the stored rating type.
     */
    public static final Bundleable.Creator<y_2> b = bundle -> new o_2();

    @Override
    public android.os.Bundle toBundle() {
        return new android.os.Bundle();
    }

}
