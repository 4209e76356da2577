// Stand-in for ExoPlayer's ExtractorsFactory under the obfuscated name the dispatch classes use.
package r0;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public interface m_2 {
    h_2[] c(Uri uri, Map<String, List<String>> responseHeaders);

    /**
     * Fixed empty array here; in ExoPlayer the no-argument method is abstract and the Uri form
     * defaults to it.
     */
    default h_2[] e() {
        return new h_2[0];
    }
}
