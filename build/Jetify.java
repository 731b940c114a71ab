/*
 * Copies the jar named by the first argument to the path in the second, one entry at a time. Each
 * .class entry is read with ASM, passed through a ClassRemapper whose map rewrites internal names
 * by prefix, and written back. Every other entry is copied byte for byte. Output entries carry
 * only the name.
 */
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;
import java.io.*;

/** Build tool: rewrites the support-library names in a class jar to AndroidX, as Jetifier does. Usage: Jetify IN OUT */
public class Jetify {
    /**
     * Prefixes are tried in order and the first match wins, so a specific class must come before
     * its package: android/support/v4/view/ViewPager$1 becomes
     * androidx/viewpager/widget/ViewPager$1, not androidx/core/view/ViewPager$1.
     */
    static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v4/app/", "androidx/fragment/app/"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
    };
    public static void main(String[] a) throws Exception {
        Remapper r = new Remapper() {
            @Override public String map(String name) {
                for (String[] m : MAP) if (name.startsWith(m[0])) return m[1] + name.substring(m[0].length());
                return name;
            }
        };
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(a[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(a[1]))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] b = in.readAllBytes();
                if (e.getName().endsWith(".class")) {
                    ClassReader cr = new ClassReader(b);
                    // Flag 0 means the writer recomputes neither frames nor stack sizes, so it
                    // keeps the ones read from the class.
                    ClassWriter cw = new ClassWriter(0);
                    cr.accept(new ClassRemapper(cw, r), 0);
                    b = cw.toByteArray();
                }
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(b);
            }
        }
    }
}
