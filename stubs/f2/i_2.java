// Stand-in for ExoPlayer's DefaultTrackSelector under the obfuscated name the dispatch classes use.
package f2;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

public class i_2 {
    public static class c implements Bundleable {
        public c(a_2 builder) {
        }

    /**
     * Both toBundle methods here return an empty Bundle; ExoPlayer's classes write their fields
     * into it.
     */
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

    public static class d implements Bundleable {
    public static final String d = "d";
    public static final String e_3 = "e_3";
    public static final String f = "f";

        public final int a;
        public final int[] b;
        public final int c;

        public d(int groupIndex, int[] tracks, int type) {
            this.a = groupIndex;
            this.b = tracks;
            this.c = type;
        }

    @Override
    public android.os.Bundle toBundle() {
        return new android.os.Bundle();
    }

    }
}
