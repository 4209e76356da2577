// Stand-in for an ExoPlayer 2.x internal under the name the dispatch classes give it (DefaultExtractorsFactory).
package extractor;

import java.lang.reflect.Constructor;

public class ExtractorRegistry {
    public static class ExtensionLoader {
        public interface ConstructorSupplier {
            Constructor<?> createConstructor() throws ReflectiveOperationException;
        }
    }
}
