// Stand-in for an ExoPlayer 2.x internal under the name the dispatch classes give it (TrackGroupArray).
package source;

import com.google.android.exoplayer2.Bundleable;

public class TrackGroupList implements Bundleable {
    public static final String KEY_TRACK_GROUPS = "0";
    public final TrackGroup[] groups;

    public TrackGroupList(TrackGroup... groups) {
        this.groups = groups;
    }

    /**
     * Writes nothing, though ExoPlayer's TrackGroupArray stores its groups under key 0.
     */
    @Override
    public android.os.Bundle toBundle() {
        return new android.os.Bundle();
    }

}
