/*
 * Reads two path-separator lists of AAR files from the target directory and copies their class
 * jars into the main or test class directories. It unpacks each main AAR's resources and runs aapt
 * once over the app's and the libraries' resource directories. It then reads the R.txt that aapt
 * writes, with the ids it assigned, and uses it to give every library's own R.txt entries their
 * final values. The result is one R.java per library package. aapt must finish before any R class
 * is written, because the library R classes take their values from its symbol file.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step run by Maven in generate-sources (java AndroidBuild.java TARGET SRC_MAIN FRAMEWORK_RES).
 * Maven puts no AAR on a class path, so this unpacks each AAR's classes.jar and libs/*.jar into
 * target/classes (test-only AARs into target/test-classes), runs Debian's aapt over the app's
 * resources and the libraries' resources, and writes one R class per library package with the
 * final ids that aapt gave.
 */
public class AndroidBuild {
    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]), main = Paths.get(args[1]);
        String frameworkRes = args[2];
        List<Path> mainAars = aars(target.resolve("aar-main.txt"));
        List<Path> testAars = aars(target.resolve("aar-test.txt"));
        // An AAR that both lists name has its classes copied only into target/classes, never also
        // into target/test-classes.
        testAars.removeAll(mainAars);
        unpackClasses(mainAars, target.resolve("classes"));
        unpackClasses(testAars, target.resolve("test-classes"));

        Map<String, List<Path>> libraryRtxt = new TreeMap<>();
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", main.resolve("AndroidManifest.xml").toString()));
        if (Files.isDirectory(main.resolve("res"))) cmd.addAll(List.of("-S", main.resolve("res").toString()));
        for (Path aar : mainAars) {
            // Each AAR gets its own directory, named after the file without ".aar", so foo-1.2.aar
            // unpacks into aar-res/foo-1.2.
            Path dir = target.resolve("aar-res").resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
            String pkg = unpackResources(aar, dir);
            // An AAR with no R.txt or an empty one gets no R class, and its res directory is not
            // passed to aapt either.
            if (pkg == null) continue;
            // Several AARs can declare the same package; their R.txt files are merged into one R
            // class for it.
            libraryRtxt.computeIfAbsent(pkg, k -> new ArrayList<>()).add(dir.resolve("R.txt"));
            if (Files.isDirectory(dir.resolve("res"))) cmd.addAll(List.of("-S", dir.resolve("res").toString()));
        }
        Path rDir = target.resolve("generated-sources").resolve("r");
        Path symbols = target.resolve("r-symbols");
        Files.createDirectories(rDir);
        Files.createDirectories(symbols);
        cmd.addAll(List.of("-I", frameworkRes, "-J", rDir.toString(), "--output-text-symbols", symbols.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A failed aapt run stops the build here, before any library R class is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, String> finalIds = new HashMap<>();
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            // An R.txt line reads "type class name value", as in "int string app_name 0x7f0a0001".
            // The limit of 4 keeps an int[] value such as "{ 0x1, 0x2 }" whole despite its spaces.
            // The map key is "class name".
            String[] f = line.split(" ", 4);
            if (f.length == 4) finalIds.put(f[1] + " " + f[2], f[3]);
        }
        for (Map.Entry<String, List<Path>> lib : libraryRtxt.entrySet()) {
            writeLibraryR(lib.getKey(), lib.getValue(), finalIds, rDir);
        }
    }

    static List<Path> aars(Path list) throws IOException {
        List<Path> out = new ArrayList<>();
        if (!Files.exists(list)) return out;
        // The file is one line joined by the platform path separator, and any entry that is not an
        // .aar is ignored.
        for (String s : Files.readString(list).trim().split(File.pathSeparator)) {
            if (s.endsWith(".aar")) out.add(Paths.get(s));
        }
        return out;
    }

    static void unpackClasses(List<Path> aars, Path into) throws IOException {
        Path stamp = into.resolve(".aars");
        String key = aars.toString();
        // The stamp holds the list's text, so an unchanged list skips unpacking. A changed list is
        // unpacked on top of the old files, and nothing is deleted first.
        if (Files.exists(stamp) && Files.readString(stamp).equals(key)) return;
        Files.createDirectories(into);
        for (Path aar : aars) {
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unzip(zip.getInputStream(e), into);
                    }
                }
            }
        }
        // The stamp is written only after every AAR has been unpacked, so an interrupted run
        // unpacks everything again next time.
        Files.writeString(stamp, key);
    }

    static void unzip(InputStream jar, Path into) throws IOException {
        ZipInputStream in = new ZipInputStream(jar);
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            String n = e.getName();
            // Signature files and the manifest are skipped, because every jar's copies would land
            // on the same paths.
            if (e.isDirectory() || n.endsWith(".SF") || n.endsWith(".RSA") || n.endsWith(".DSA")
                    || n.equals("META-INF/MANIFEST.MF")) continue;
            Path out = into.resolve(n).normalize();
            // An entry whose normalized path falls outside the target directory, such as "../x",
            // is not written.
            if (!out.startsWith(into)) continue;
            Files.createDirectories(out.getParent());
            // Copying from the ZipInputStream reads only the current entry, up to where the next
            // one starts.
            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Unpacks res/ and R.txt; returns the library's package, or null when it has no R.txt. */
    static String unpackResources(Path aar, Path dir) throws IOException {
        String pkg = null;
        boolean hasR = false;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (n.equals("AndroidManifest.xml")) {
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                            .matcher(new String(zip.getInputStream(e).readAllBytes(), "UTF-8"));
                    if (m.find()) pkg = m.group(1);
                } else if (n.equals("R.txt")) {
                    // A zero-size R.txt counts as none, while an unknown size (-1) counts as
                    // present. The result is also null when the manifest has no package attribute.
                    hasR = e.getSize() != 0;
                    Files.createDirectories(dir);
                    Files.copy(zip.getInputStream(e), dir.resolve("R.txt"), StandardCopyOption.REPLACE_EXISTING);
                } else if (n.startsWith("res/") && !e.isDirectory()) {
                    Path out = dir.resolve(n);
                    Files.createDirectories(out.getParent());
                    byte[] data = zip.getInputStream(e).readAllBytes();
                    // Only XML resources are rewritten; everything else is copied byte for byte.
                    if (n.endsWith(".xml")) data = forAapt1(new String(data, "UTF-8")).getBytes("UTF-8");
                    Files.write(out, data);
                }
            }
        }
        return hasR ? pkg : null;
    }

    /** Newer spellings that aapt 1 rejects, rewritten in the unpacked library resources only. */
    static String forAapt1(String xml) {
        // Every "@id/ reference becomes "@+id/, so aapt declares the id even if it is first used
        // before it is defined.
        xml = xml.replaceAll("\"@id/", "\"@+id/");
        // Both <id name="x"/> and <id name="x"></id> become <item type="id" name="x"/>.
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        // Inside each declare-styleable block only, the format is dropped from attrs named
        // android:, in either attribute order. For example, <attr name="android:text"
        // format="string"/> becomes <attr name="android:text"/>.
        Matcher m = Pattern.compile("<declare-styleable[\\s\\S]*?</declare-styleable>").matcher(xml);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String block = m.group().replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                    .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
            // quoteReplacement keeps any $ or \ in the block literal instead of reading them as
            // group references.
            m.appendReplacement(sb, Matcher.quoteReplacement(block));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static void writeLibraryR(String pkg, List<Path> rTxts, Map<String, String> finalIds, Path rDir) throws IOException {
        Map<String, Map<String, String>> classes = new TreeMap<>();
        for (Path rTxt : rTxts) {
            for (String line : Files.readAllLines(rTxt)) {
                String[] f = line.split(" ", 4);
                if (f.length < 4) continue;
                // The library's own value is kept when aapt's symbols have no entry for "class
                // name".
                String value = finalIds.getOrDefault(f[1] + " " + f[2], f[3]);
                String decl = f[0].equals("int[]")
                        ? "public static final int[] " + f[2] + " = " + value + ";"
                        : "public static final int " + f[2] + " = " + value + ";";
                // The maps are sorted by class and by field name; when two R.txt files give the
                // same field, the later file wins.
                classes.computeIfAbsent(f[1], k -> new TreeMap<>()).put(f[2], decl);
            }
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, Map<String, String>> c : classes.entrySet()) {
            src.append("    public static final class ").append(c.getKey()).append(" {\n");
            for (String decl : c.getValue().values()) src.append("        ").append(decl).append('\n');
            src.append("    }\n");
        }
        src.append("}\n");
        // A package such as com.foo.bar is written to rDir/com/foo/bar/R.java.
        Path out = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, src);
    }
}
