/*
 * Rewrites compiled classes in place so their references to the old support-library packages point
 * at AndroidX. Each argument is walked recursively, and every .class file is read, passed through
 * ASM's ClassRemapper with a remapper over PREFIXES, and written back over itself.
 */
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.stream.Stream;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Build step: rewrites the android.support references of libraries published without jetification
 * (SmartRefreshLayout) to their AndroidX classes, in place. Usage: java Jetify.java <classes dir>...
 */
public class Jetify {
    /**
     * Lookup takes the longest matching key, because Map.of has no set iteration order:
     * android/support/v4/view/ViewPager$OnPageChangeListener matches both the ViewPager and view/
     * keys and becomes androidx/viewpager/widget/ViewPager$OnPageChangeListener.
     */
    static final Map<String, String> PREFIXES = Map.of(
            "android/support/annotation/", "androidx/annotation/",
            "android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout",
            "android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout",
            "android/support/v4/app/", "androidx/fragment/app/",
            "android/support/v4/content/", "androidx/core/content/",
            "android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager",
            "android/support/v4/view/", "androidx/core/view/",
            "android/support/v4/widget/", "androidx/core/widget/",
            "android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                String best = null;
                for (String prefix : PREFIXES.keySet()) {
                    if (name.startsWith(prefix) && (best == null || prefix.length() > best.length())) best = prefix;
                }
                // Only the matched prefix is swapped, so nested and inner class names follow it; a
                // name with no match comes back unchanged.
                return best == null ? name : PREFIXES.get(best) + name.substring(best.length());
            }
        };
        for (String dir : args) {
            try (Stream<Path> files = Files.walk(Path.of(dir))) {
                // Adapting the stream to an Iterable lets the body throw IOException, and
                // try-with-resources closes the walk.
                for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    // Writer flag 0 computes no frames or stack sizes; the reader's flag 0 keeps
                    // the existing frames, which ClassRemapper renames along with everything else.
                    ClassWriter writer = new ClassWriter(0);
                    new ClassReader(Files.readAllBytes(p)).accept(new ClassRemapper(writer, remapper), 0);
                    // Running the tool again changes nothing, since rewritten names no longer
                    // start with android/support.
                    Files.write(p, writer.toByteArray());
                }
            }
        }
    }
}
