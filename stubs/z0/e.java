// Stand-in for an ExoPlayer extractor under the obfuscated name the dispatch classes use.
package z0;

import java.util.List;

public class e implements r0.h_2 {
    public final int a;
    public final Object b;
    public final Object c;
    public final List<?> d;

    public e(int flags, Object timestampAdjuster, Object sideloadedTrack, List<?> closedCaptionFormats) {
        this.a = flags;
        this.b = timestampAdjuster;
        this.c = sideloadedTrack;
        this.d = closedCaptionFormats;
    }
}
