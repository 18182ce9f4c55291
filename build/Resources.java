// Build step run by exec-maven-plugin: unpacks the aar libraries (classes into target/classes,
// test-only ones into target/test-aar-classes), stages their resources and the app's for Debian's
// aapt (aapt1), runs it, and writes R for the app and for each library.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class Resources {
    /**
     * Set at the start of main and read by addNavigation, so main assigns them before any helper
     * runs.
     */
    static Path base, target;

    /**
     * Takes the project folder, the aapt executable and the file passed to aapt with -I. The order
     * is fixed: staging and unpacking build the command, aapt must succeed before its R.txt is
     * read, and library R classes come last.
     */
    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]);
        target = base.resolve("target");
        String aapt = args[1], framework = args[2];
        List<Path> mainAars = list(target.resolve("aars-main.txt"));
        Set<Path> testOnly = new LinkedHashSet<>(list(target.resolve("aars-test.txt")));
        // An aar named in both lists stays only in mainAars, so its classes land in target/classes
        // alone; the LinkedHashSet keeps the file's order.
        testOnly.removeAll(mainAars);
        Path unpacked = target.resolve("aar");
        Path gen = target.resolve("generated-sources/r");
        // Cleared each run so output of removed resources does not linger; target/aar is not
        // cleared, so unpacked aars are reused.
        deleteTree(gen);
        deleteTree(target.resolve("res-staged"));
        Files.createDirectories(gen);
        // -m writes R.java into package folders under -J, -f overwrites earlier output,
        // --auto-add-overlay lets later -S folders add resources the earlier ones lack, and
        // --output-text-symbols writes target/R.txt for the merge after aapt exits.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", framework, "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "--output-text-symbols", target.toString()));
        Path appRes = target.resolve("res-staged/app");
        stage(base.resolve("src/main/res"), appRes, true);
        // The app's folder is the first -S; aapt lets the first match from left to right win, so
        // an app resource overrides a library resource of the same name.
        cmd.addAll(List.of("-S", appRes.toString()));
        Map<String, List<Path>> libraries = new TreeMap<>();
        for (Path aar : mainAars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = unpacked.resolve(name);
            // An existing folder is reused, so an aar replaced under the same file name is not
            // unpacked again until target/aar is removed.
            if (!Files.isDirectory(dir)) unzip(aar, dir);
            extractClasses(dir, target.resolve("classes"));
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                Path staged = target.resolve("res-staged/" + name);
                stage(res, staged, false);
                cmd.addAll(List.of("-S", staged.toString()));
            }
            Path rtxt = dir.resolve("R.txt");
            // Only libraries with a non-empty R.txt get an R class; aars with the same manifest
            // package share one, and the TreeMap orders the packages.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                libraries.computeIfAbsent(packageOf(dir.resolve("AndroidManifest.xml")), k -> new ArrayList<>()).add(rtxt);
            }
        }
        // Test-only aars give classes only: their resources are not staged or passed to aapt, and
        // they get no R class.
        for (Path aar : testOnly) {
            Path dir = unpacked.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
            if (!Files.isDirectory(dir)) unzip(aar, dir);
            extractClasses(dir, target.resolve("test-aar-classes"));
        }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // Maps "type name" to the whole line of the app's R.txt, which holds the final ids for app
        // and library resources alike. Example: "int string app_name 0x7f0b0001" is stored under
        // "string app_name"; the split limit of 4 keeps an array value's spaces in its last field.
        Map<String, String> merged = new HashMap<>();
        for (String line : Files.readAllLines(target.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            merged.put(f[1] + " " + f[2], line);
        }
        addNavigation(gen.resolve("com/meldaNia/R.java"));
        // The libraries' R classes are compiled here, not by Maven: src/main/java holds an old
        // androidx/cardview/R.java that the compiler's exclude list keeps out of the build.
        Path libR = target.resolve("library-r");
        deleteTree(libR);
        List<String> sources = new ArrayList<>();
        for (Map.Entry<String, List<Path>> lib : libraries.entrySet()) {
            if (lib.getKey().equals("com.meldaNia")) continue;
            sources.add(writeLibraryR(lib.getKey(), lib.getValue(), merged, libR).toString());
        }
        // Compiled straight into target/classes beside the unpacked library classes; a non-zero
        // result fails the step.
        List<String> javac = new ArrayList<>(List.of("-nowarn", "-d", target.resolve("classes").toString()));
        javac.addAll(sources);
        if (javax.tools.ToolProvider.getSystemJavaCompiler().run(null, null, null, javac.toArray(new String[0])) != 0) {
            throw new IllegalStateException("javac failed on the libraries' R classes");
        }
    }

    static List<Path> list(Path file) throws IOException {
        if (!Files.exists(file)) return List.of();
        String text = Files.readString(file).trim();
        if (text.isEmpty()) return List.of();
        // Example: "a.aar:b.aar" on Unix gives two paths; a missing or blank file gives an empty
        // list.
        return Arrays.stream(text.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    static String packageOf(Path manifest) throws IOException {
        // Takes the first package attribute anywhere in the manifest text, found by regex rather
        // than XML parsing; with none the result is an empty string.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : "";
    }

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = dir.resolve(e.getName()).normalize();
                // Entries whose normalized path leaves dir, such as ../x, are skipped.
                if (!out.startsWith(dir)) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Copies classes.jar, then each jar in libs in listing order, into one shared folder; a later
     * jar overwrites an entry with the same path, and META-INF entries are not copied.
     */
    static void extractClasses(Path aarDir, Path classes) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(aarDir.resolve("classes.jar"))) jars.add(aarDir.resolve("classes.jar"));
        Path libs = aarDir.resolve("libs");
        if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
            s.filter(x -> x.toString().endsWith(".jar")).forEach(jars::add);
        }
        for (Path jar : jars) {
            try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
                for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                    if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
                    Path out = classes.resolve(e.getName()).normalize();
                    if (!out.startsWith(classes)) continue;
                    Files.createDirectories(out.getParent());
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** Copies a res folder, rewriting the aapt2-only forms that aapt1 rejects. */
    static void stage(Path res, Path out, boolean app) throws IOException {
        // Created even when res is missing, so the -S folder handed to aapt exists.
        Files.createDirectories(out);
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> walk = Files.walk(res)) {
            for (Path f : walk.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path rel = res.relativize(f);
                String folder = rel.getName(0).toString();
                // Example: navigation-v21 becomes xml-v21, and res/navigation/nav_main.xml is
                // staged as xml/nav_main.xml.
                if (app && folder.startsWith("navigation")) folder = folder.replaceFirst("navigation", "xml");
                Path dest = out.resolve(folder).resolve(rel.subpath(1, rel.getNameCount()).toString());
                Files.createDirectories(dest.getParent());
                if (!f.toString().endsWith(".xml")) { Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING); continue; }
                String s = Files.readString(f, StandardCharsets.UTF_8);
                if (folder.startsWith("values")) {
                    // Example: <id name="title"/> becomes <item type="id" name="title"/>; an id
                    // tag with any other attribute is left as is.
                    s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    // Drops format from android: attr declarations in either attribute order:
                    // <attr name="android:textColor" format="color"/> and <attr format="color"
                    // name="android:textColor"/> both become <attr name="android:textColor"/>.
                    s = s.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                         .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
                } else {
                    // "@id/title" becomes "@+id/title", declaring the id wherever it is
                    // referenced; only references that open a double-quoted value change.
                    s = s.replace("\"@id/", "\"@+id/");
                }
                // Keeps references in step with the renamed folders: @navigation/nav_main becomes
                // @xml/nav_main.
                if (app) s = s.replace("@navigation/", "@xml/");
                Files.writeString(dest, s, StandardCharsets.UTF_8);
            }
        }
    }

    /** R.navigation.x keeps the id that aapt gave the staged res/xml/x. */
    static void addNavigation(Path r) throws IOException {
        Path nav = base.resolve("src/main/res/navigation");
        if (!Files.exists(r) || !Files.isDirectory(nav)) return;
        String s = Files.readString(r);
        StringBuilder b = new StringBuilder("    public static final class navigation {\n");
        try (Stream<Path> files = Files.list(nav)) {
            for (Path f : files.collect(Collectors.toList())) {
                String name = f.getFileName().toString().replaceAll("\\.xml$", "");
                // Searches only from the xml class on, so a same-named field in an earlier class
                // such as id is not taken; the pattern expects lines like "public static final int
                // nav_main=0x7f0f0000;".
                Matcher m = Pattern.compile("public static final int " + name + "=(0x[0-9a-f]+);").matcher(
                        s.substring(s.indexOf("public static final class xml")));
                if (m.find()) b.append("        public static final int ").append(name).append('=').append(m.group(1)).append(";\n");
            }
        }
        b.append("    }\n");
        // Inserted before the last closing brace, so navigation becomes the last nested class of
        // R.
        int end = s.lastIndexOf('}');
        Files.writeString(r, s.substring(0, end) + b + "}\n");
    }

    static Path writeLibraryR(String pkg, List<Path> rtxts, Map<String, String> merged, Path gen) throws IOException {
        Map<String, Set<String>> types = new TreeMap<>();
        for (Path rtxt : rtxts) {
            for (String line : Files.readAllLines(rtxt)) {
                String[] f = line.split(" ", 4);
                if (f.length < 4) continue;
                String full = merged.get(f[1] + " " + f[2]);
                // Symbols missing from the app's R.txt are left out; the others take the app's
                // value, not the library's own, and the sorted set drops a symbol listed twice.
                if (full == null) continue;
                types.computeIfAbsent(f[1], k -> new TreeSet<>()).add(full);
            }
        }
        StringBuilder b = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, Set<String>> t : types.entrySet()) {
            b.append("    public static final class ").append(t.getKey()).append(" {\n");
            for (String line : t.getValue()) {
                String[] f = line.split(" ", 4);
                // Example: "{ 0x7f030001, 0x7f030002 }" becomes "{0x7f030001, 0x7f030002}"; plain
                // values such as 0x7f0b0001 or a styleable index 0 are copied.
                String value = f[0].equals("int[]") ? "{" + f[3].replaceAll("^\\{|\\}$", "").trim() + "}" : f[3];
                b.append("        public static ").append(f[0]).append(' ').append(f[2]).append(" = ").append(value).append(";\n");
            }
            b.append("    }\n");
        }
        b.append("}\n");
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, b.toString());
        return out;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> walk = Files.walk(p)) {
            // Reverse order puts a/b before a, so each folder is empty when it is deleted.
            for (Path f : walk.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
