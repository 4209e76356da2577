// Stand-in for an ExoPlayer 2.x internal under the name the dispatch classes give it (ExtractorsFactory).
package extractor;

import android.net.Uri;

import java.util.Map;

public interface ExtractorFactory {
    Extractor[] createExtractors(Uri uri, Map<?, ?> responseHeaders);
}
