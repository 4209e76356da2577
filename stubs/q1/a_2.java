// Stand-in for ExoPlayer's AdPlaybackState under the obfuscated name the dispatch classes use.
package q1;

import android.net.Uri;

import com.google.android.exoplayer2.Bundleable;

public class a_2 {
    public static class a_3 implements Bundleable {
    public static final String i = "i";
    public static final String j = "j";
    public static final String k = "k";
    public static final String l = "l";
    public static final String m = "m";
    public static final String n = "n";
    public static final String o = "o";
    public static final String p = "p";

        public final long a;
        public final int b;
        public final int c;
        public final int[] d;
        public final Uri[] e;
        public final long[] f;
        public final long g;
        public final boolean h;

        public a_3(long timeUs, int count, int originalCount, int[] states, Uri[] uris, long[] durationsUs,
                long contentResumeOffsetUs, boolean isServerSideInserted) {
            this.a = timeUs;
            this.b = count;
            this.c = originalCount;
            this.d = states;
            this.e = uris;
            this.f = durationsUs;
            this.g = contentResumeOffsetUs;
            this.h = isServerSideInserted;
        }

    /**
     * Gives an empty bundle, unlike ExoPlayer's AdGroup, which writes its time, counts, states,
     * URIs and durations.
     */
    @Override
    public android.os.Bundle toBundle() {
        return new android.os.Bundle();
    }

    }
}
