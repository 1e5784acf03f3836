// SmartRefreshLayout 2.1.0 (kernel, classics header/footer, drawable-paint) was published un-jetified: its classes
// name old support-library types (android.support.*). Gradle's jetifier rewrites them on Android builds; Maven doesn't,
// so the build runs this on those classes.jars instead, with the jetifier's mapping for the names they use.
// Usage: java -cp asm.jar:asm-commons.jar build/Jetify.java in.jar... outdir   (writes the rewritten classes into outdir)
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

public class Jetify {
	// old prefix -> new prefix, first match wins
	static final String[][] MAP = {
		{"android/support/annotation/", "androidx/annotation/"},
		{"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
		{"android/support/v4/view/", "androidx/core/view/"},
		{"android/support/v4/content/", "androidx/core/content/"},
		{"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
		{"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
		{"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
		{"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
		{"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
	};

	public static void main(String[] args) throws Exception {
		Remapper remapper = new Remapper() {
			@Override
			public String map(String name) {
				for (String[] m : MAP) {
					if (name.startsWith(m[0])) return m[1] + name.substring(m[0].length());
				}
				if (name.startsWith("android/support/")) throw new IllegalStateException("no AndroidX name for " + name);
				return name;
			}
		};
		String outDir = args[args.length - 1];
		for (int i = 0; i < args.length - 1; i++) jetify(args[i], outDir, remapper);
	}

	static void jetify(String jar, String outDir, Remapper remapper) throws Exception {
		try (ZipInputStream in = new ZipInputStream(Files.newInputStream(Path.of(jar)))) {
			for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
				if (e.isDirectory()) continue;
				byte[] b = in.readAllBytes();
				if (e.getName().endsWith(".class")) {
					ClassWriter w = new ClassWriter(0);
					new ClassReader(b).accept(new ClassRemapper(w, remapper), 0);
					b = w.toByteArray();
				}
				Path out = Path.of(outDir, e.getName());
				Files.createDirectories(out.getParent());
				Files.write(out, b);
			}
		}
	}
}
