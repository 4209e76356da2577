// Stand-in for ExoPlayer's TrackSelectionOverride under the obfuscated name the dispatch classes use.
package f2;

import com.google.android.exoplayer2.Bundleable;

import java.util.List;

import p1.g0_2;

public class o_2 implements Bundleable {
    public static final String c = "c";
    public static final String d = "d";

    public final g0_2 a;
    public final List<Integer> b;

    public o_2(g0_2 mediaTrackGroup, List<Integer> trackIndices) {
        this.a = mediaTrackGroup;
        this.b = trackIndices;
    }

    /**
     * Empty Bundle; ExoPlayer's override writes its group and track indices into it.
     */
    @Override
    public android.os.Bundle toBundle() {
        return new android.os.Bundle();
    }

}
