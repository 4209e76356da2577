// Stand-in for an ExoPlayer 2.x internal under the name the dispatch classes give it (VideoSize).
package video;

import com.google.android.exoplayer2.Bundleable;

public class FrameSize implements Bundleable {
    public static final String KEY_WIDTH = "0";
    public static final String KEY_HEIGHT = "1";
    public static final String KEY_ROTATION = "2";
    public static final String KEY_RATIO = "3";
    public final int width;
    public final int height;
    public final int rotation;
    public final float ratio;

    public FrameSize(int width, int height, int rotation, float ratio) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.ratio = ratio;
    }

    /**
     * Writes nothing, while ExoPlayer's VideoSize stores all four fields under these keys.
     */
    @Override
    public android.os.Bundle toBundle() {
        return new android.os.Bundle();
    }

}
