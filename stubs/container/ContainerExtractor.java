// Stand-in for an ExoPlayer 2.x internal under the name the dispatch classes give it (a container extractor).
package container;

import extractor.Extractor;

public class ContainerExtractor implements Extractor {
}
