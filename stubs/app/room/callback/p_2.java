// Stand-in for ExoPlayer's TrackSelectionParameters under the obfuscated name the dispatch classes use.
package app.room.callback;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

public class p_2 implements Bundleable {
    /**
     * The builder is ignored, so every instance carries no settings and toBundle always gives an
     * empty Bundle, unlike ExoPlayer's TrackSelectionParameters, which takes its values from the
     * builder.
     */
    public p_2(a_2 builder) {
    }

    @Override
    public android.os.Bundle toBundle() {
        return new android.os.Bundle();
    }


    public static class a_2 {
        public final Bundle a;

        public a_2(Bundle bundle) {
            this.a = bundle;
        }
    }
}
