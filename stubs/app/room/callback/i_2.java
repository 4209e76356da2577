// Stand-in for an ExoPlayer 2.x internal under the obfuscated name the dispatch classes use (DefaultTrackSelector).
package app.room.callback;

import java.util.List;

import p1.g0_2;

/**
 * Only nested types holding fields; no track-selection logic exists here.
 */
public class i_2 {
    public static class c {
    }

    public static class f {
        public final int a;
        public final g0_2 b;
        public final int c;
        public final c d;
        public final int e;
        public final String g;

        public f(int rendererIndex, g0_2 trackGroup, int trackIndex, c parameters, int formatSupport, String language) {
            this.a = rendererIndex;
            this.b = trackGroup;
            this.c = trackIndex;
            this.d = parameters;
            this.e = formatSupport;
            this.g = language;
        }
    }

    public static class g_2 {
        public interface a_2 {
            List<f> a(int rendererIndex, g0_2 trackGroup, int[] formatSupports);
        }
    }
}
