// Stand-in for ExoPlayer's TrackGroup under the obfuscated name the dispatch classes use.
package p1;

import com.google.android.exoplayer2.Bundleable;

public class g0_2 implements Bundleable {
    /**
     * The creator ignores its bundle and toBundle writes nothing, so a group never round-trips,
     * unlike ExoPlayer's TrackGroup.
     */
    public static final Bundleable.Creator<g0_2> h = bundle -> new g0_2(0);
    public final int a;

    public g0_2(int length) {
        this.a = length;
    }

    @Override
    public android.os.Bundle toBundle() {
        return new android.os.Bundle();
    }

}
