/*
 * Rewrites compiled classes in place so that android.support names become their AndroidX or
 * Material names. main builds one ASM Remapper from the MAP table. For each package directory
 * given after the classes root, it walks every .class file beneath it, passes the file through a
 * ClassRemapper into a fresh ClassWriter, and writes the bytes back over the same file. Package
 * directories that do not exist are skipped.
 */
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * What Gradle's Jetifier does for two served AARs built against the legacy support library (SmartRefreshLayout's
 * kernel, AndroidSwipeLayout): rewrites their class files' android.support names to the AndroidX ones in the build.
 * usage: java -cp asm.jar:asm-commons.jar Jetify.java CLASSES_DIR PACKAGE_DIR...
 */
public class Jetify {
    /**
     * Prefix table whose insertion order matters, because map takes the first key that matches.
     * android/support/v4/view/ViewPager$OnPageChangeListener meets the ViewPager entry before the
     * broader android/support/v4/view/ entry, so it becomes
     * androidx/viewpager/widget/ViewPager$OnPageChangeListener.
     */
    static final Map<String, String> MAP = new LinkedHashMap<>();
    static {
        MAP.put("android/support/annotation/", "androidx/annotation/");
        MAP.put("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout");
        MAP.put("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout");
        MAP.put("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat");
        MAP.put("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager");
        MAP.put("android/support/v4/view/", "androidx/core/view/");
        MAP.put("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView");
        MAP.put("android/support/v4/widget/CursorAdapter", "androidx/cursoradapter/widget/CursorAdapter");
        MAP.put("android/support/v4/widget/SimpleCursorAdapter", "androidx/cursoradapter/widget/SimpleCursorAdapter");
        MAP.put("android/support/v4/widget/ViewDragHelper", "androidx/customview/widget/ViewDragHelper");
        MAP.put("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");
    }

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (Map.Entry<String, String> e : MAP.entrySet()) {
                    if (name.startsWith(e.getKey())) {
                        // Only the matched prefix is swapped and the rest is kept, e.g.
                        // android/support/annotation/NonNull becomes androidx/annotation/NonNull.
                        return e.getValue() + name.substring(e.getKey().length());
                    }
                }
                // Names that match no key pass through unchanged, and so does every name already
                // rewritten, since none starts with android/support/.
                return name;
            }
        };
        // Starts at 1 because args[0] is the classes root that each later argument is resolved
        // against.
        for (int i = 1; i < args.length; i++) {
            Path dir = Paths.get(args[0], args[i]);
            if (!Files.isDirectory(dir)) {
                continue;
            }
            try (Stream<Path> files = Files.walk(dir)) {
                for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                    // With flags 0 nothing is recomputed; the remapper only renames, so the frames
                    // and stack sizes read from the file are carried over.
                    ClassWriter w = new ClassWriter(0);
                    new ClassReader(Files.readAllBytes(f)).accept(new ClassRemapper(w, remapper), 0);
                    // Overwrites the file just read, so a second run leaves it as it is.
                    Files.write(f, w.toByteArray());
                }
            }
        }
    }
}
