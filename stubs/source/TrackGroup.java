// Stand-in for an ExoPlayer 2.x internal under the name the dispatch classes give it (TrackGroup).
package source;

import com.google.android.exoplayer2.Bundleable;

public class TrackGroup implements Bundleable {
    public static final Bundleable.Creator<TrackGroup> CREATOR = bundle -> new TrackGroup();

    /**
     * Writes nothing, and CREATOR ignores its bundle, unlike ExoPlayer's TrackGroup.
     */
    @Override
    public android.os.Bundle toBundle() {
        return new android.os.Bundle();
    }

}
