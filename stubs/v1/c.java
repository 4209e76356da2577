// Stand-in for ExoPlayer's CueGroup under the obfuscated name the dispatch classes use.
package v1;

import com.google.android.exoplayer2.Bundleable;

import java.util.List;

public class c implements Bundleable {
    public static final String c = "c";
    public static final String d = "d";

    public final List<a_2> a;

    public c(List<a_2> cues) {
        this.a = cues;
    }

    /**
     * Writes nothing, while ExoPlayer's CueGroup bundles its cues.
     */
    @Override
    public android.os.Bundle toBundle() {
        return new android.os.Bundle();
    }

}
