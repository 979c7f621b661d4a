// Build step run by exec-maven-plugin (java tools/BuildResources.java) in generate-sources.
// Maven puts no AAR on a class path and has no Android resource compiler, so this step:
//  1. unpacks each AAR in target/aars: its classes.jar and libs/*.jar into target/classes, its res/ into target/aar/<name>/res,
//     rewritten where Debian's aapt v1 (API 29 framework) cannot read the newer library resources;
//  2. runs aapt once over src/main/res and every AAR's res: target/resources.ap_ (loaded by Robolectric), the app's R
//     and the full R.txt;
//  3. writes one R class per library package holding that library's own symbols with the final values.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Every path here is relative to the working folder, so the step must run from the project folder;
 * target/aars must already exist, or the Files.list in main throws.
 */
public class BuildResources {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final String AAPT_NS = "http://schemas.android.com/aapt";
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final Path TARGET = Paths.get("target");
    static final Path CLASSES = TARGET.resolve("classes");
    static final Path AAR_DIR = TARGET.resolve("aar");
    static final Path GEN = TARGET.resolve("generated-sources/r");
    /**
     * Filled only in the branch of main that unpacks and rewrites the AARs, which is also the only
     * path to unknownAndroidAttrs, so it is set whenever it is read.
     */
    static Set<String> frameworkAttrs;

    public static void main(String[] args) throws Exception {
        List<Path> aars;
        try (Stream<Path> s = Files.list(TARGET.resolve("aars"))) {
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        // The stamp holds the sorted AAR file names joined by newlines. Unpacking and rewriting
        // rerun only when the stamp is missing, the list differs, or target/classes/androidx is
        // gone; otherwise the earlier output is reused and only aapt runs.
        Path stamp = AAR_DIR.resolve(".stamp");
        String names = aars.stream().map(p -> p.getFileName().toString()).collect(Collectors.joining("\n"));
        if (!Files.exists(stamp) || !Files.readString(stamp).equals(names) || !Files.exists(CLASSES.resolve("androidx"))) {
            frameworkAttrs = frameworkAttrs();
            Files.createDirectories(CLASSES);
            Map<String, String> macros = new HashMap<>();
            // Every AAR is unpacked before any is rewritten, so the macro map holds the macros of
            // all libraries when rewrite replaces @macro/ names in any one of them.
            for (Path aar : aars) unpack(aar, macros);
            for (Path aar : aars) rewrite(AAR_DIR.resolve(name(aar)).resolve("res"), macros);
            // Written last, so a run that fails earlier leaves the stamp stale and the next run
            // unpacks again.
            Files.writeString(stamp, names);
        }
        // -m with -J writes the app's R under target/generated-sources/r in package folders;
        // --auto-add-overlay lets the later -S folders add resources that src/main/res lacks;
        // --output-text-symbols writes target/R.txt, which libraryRClasses reads.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", "src/main/AndroidManifest.xml", "-I", FRAMEWORK,
                "-J", GEN.toString(), "-F", TARGET.resolve("resources.ap_").toString(),
                "--output-text-symbols", TARGET.toString(), "-S", "src/main/res"));
        if (Files.isDirectory(Paths.get("src/main/assets"))) cmd.addAll(List.of("-A", "src/main/assets"));
        List<Path> libs = new ArrayList<>();
        for (Path aar : aars) {
            Path lib = AAR_DIR.resolve(name(aar));
            // An AAR without res gets no -S but still goes into libs; libraryRClasses then skips
            // it if it has no R.txt.
            if (Files.isDirectory(lib.resolve("res"))) cmd.addAll(List.of("-S", lib.resolve("res").toString()));
            libs.add(lib);
        }
        Files.createDirectories(GEN);
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A failed aapt stops the build before any library R class is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        libraryRClasses(libs);
    }

    /**
     * Drops the four characters of ".aar"; for example "foo.aar" gives "foo". It is only called
     * with paths that passed the .aar filter.
     */
    static String name(Path aar) {
        String n = aar.getFileName().toString();
        return n.substring(0, n.length() - 4);
    }

    static Set<String> frameworkAttrs() throws Exception {
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        Set<String> attrs = new HashSet<>();
        // stderr is merged into stdout and all output is read before waitFor, so a full pipe
        // cannot block aapt. A line holding "android:attr/layout_width:" adds "layout_width".
        Matcher m = Pattern.compile("android:attr/(\\w+):").matcher(new String(p.getInputStream().readAllBytes()));
        while (m.find()) attrs.add(m.group(1));
        p.waitFor();
        return attrs;
    }

    static void unpack(Path aar, Map<String, String> macros) throws IOException {
        Path out = AAR_DIR.resolve(name(aar));
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    unpackJar(zip.readAllBytes());
                } else if (n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
                    String[] parts = n.split("/");
                    // Only files directly inside res/<folder>/ are checked. For example,
                    // values-v31/values.xml is dropped, while values-v21 and layout-sw600dp are
                    // kept.
                    if (parts.length == 3 && skippedFolder(parts[1])) continue;
                    Path f = out.resolve(n.replace('$', '_'));
                    Files.createDirectories(f.getParent());
                    byte[] data = zip.readAllBytes();
                    // Macro definitions from every AAR's values files go into the one shared map;
                    // when two libraries define the same name, the AAR that sorts later wins.
                    if (n.startsWith("res/values") && n.endsWith(".xml")) {
                        Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>")
                                .matcher(new String(data, StandardCharsets.UTF_8));
                        while (m.find()) macros.put(m.group(1), m.group(2).trim());
                    }
                    Files.write(f, data);
                }
            }
        }
    }

    static boolean skippedFolder(String folder) {
        // find() takes the first "-v" followed by digits, so "values-night-v30" gives 30 and is
        // skipped.
        Matcher m = Pattern.compile("-v(\\d+)").matcher(folder);
        return m.find() && Integer.parseInt(m.group(1)) >= 30;
    }

    static void unpackJar(byte[] jar) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(jar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory() || n.endsWith("module-info.class")) continue;
                // All jars land in the same target/classes, so a later jar overwrites any entry at
                // the same path. META-INF entries are dropped except .kotlin_module files.
                if (n.startsWith("META-INF/") && !n.endsWith(".kotlin_module")) continue;
                Path f = CLASSES.resolve(n);
                Files.createDirectories(f.getParent());
                Files.write(f, zip.readAllBytes());
            }
        }
    }

    // The rewrites aapt v1 needs for the newer library resources.
    static void rewrite(Path res, Map<String, String> macros) throws Exception {
        if (!Files.isDirectory(res)) return;
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path f : files) {
            String folder = f.getParent().getFileName().toString();
            String xml = Files.readString(f, StandardCharsets.UTF_8);
            String before = xml;
            for (Map.Entry<String, String> m : macros.entrySet()) xml = xml.replace("@macro/" + m.getKey(), m.getValue());
            // The definitions are removed only after every @macro/ reference has been replaced
            // with its text.
            xml = xml.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
            xml = xml.replaceAll("<id name=", "<item type=\"id\" name=");
            // These two lines strip format from a redeclared android: attr, whichever order name
            // and format appear in.
            xml = xml.replaceAll("(<attr name=\"android:\\w+\")\\s+format=\"[^\"]*\"", "$1");
            xml = xml.replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:\\w+\")", "<attr $1");
            // A dimen ending in '%' becomes a fraction item; for example <dimen
            // name="x">50%</dimen> becomes <item type="dimen" format="fraction"
            // name="x">50%</item>.
            xml = xml.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            // With @+id/, aapt creates the id itself when no file declares it.
            xml = xml.replace("\"@id/", "\"@+id/").replace(">@id/", ">@+id/");
            xml = unknownAndroidAttrs(xml, folder.startsWith("values"));
            if (!xml.equals(before)) Files.writeString(f, xml, StandardCharsets.UTF_8);
            // This runs after the write, so it parses the rewritten text. When called, it saves
            // the file again whether or not anything was extracted.
            if (xml.contains(AAPT_NS)) extractInline(f, folder);
        }
    }

    /**
     * In values files, an <attr name="android:X"> whose X the framework lacks becomes the app's
     * own attr "android_X", and <item name="android:X"> entries are removed. In other files, any
     * android:X="..." attribute is removed. For example, <attr name="android:X"/> has rest "/",
     * trimmed length 1, so it becomes <attr name="android_X" format="float"/>.
     */
    static String unknownAndroidAttrs(String xml, boolean values) {
        StringBuilder sb = new StringBuilder();
        Pattern p = values
                ? Pattern.compile("<attr name=\"android:(\\w+)\"([^>]*)>|<item name=\"android:(\\w+)\"[^>]*>.*?</item>|<item name=\"android:(\\w+)\"[^>]*/>", Pattern.DOTALL)
                : Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"");
        Matcher m = p.matcher(xml);
        while (m.find()) {
            // Group 1 holds the name for an attr element in values files and for every match in
            // other files; group 3 is a paired item and group 4 is a self-closing item.
            String attr = m.group(1) != null ? m.group(1) : values ? (m.group(3) != null ? m.group(3) : m.group(4)) : null;
            String repl = m.group();
            if (attr != null && !frameworkAttrs.contains(attr)) {
                if (values && m.group(1) != null) {
                    String rest = m.group(2);
                    repl = "<attr name=\"android_" + attr + "\"" + (rest.contains("format=") || rest.contains("/") && rest.trim().length() > 1 ? rest : " format=\"float\"" + rest) + ">";
                } else {
                    repl = "";
                }
            }
            // quoteReplacement keeps '$' and '\' in the kept text from being read as group
            // references.
            m.appendReplacement(sb, Matcher.quoteReplacement(repl));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    // Moves each inline <aapt:attr name="X"><child/></aapt:attr> into a file of its own, referenced as X="@type/name".
    static void extractInline(Path file, String folder) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        Document doc = dbf.newDocumentBuilder().parse(file.toFile());
        String base = file.getFileName().toString().replace(".xml", "");
        // One counter is shared by the whole recursion, so every name made from one file is
        // unique. For ic.xml, the first inline gives ic__0, an inline nested in it gives ic__0__1,
        // and the next outer one gives ic__2.
        int[] count = {0};
        // The type is the folder name before its first '-'; for example drawable-v24 gives
        // references of the form @drawable/name.
        extract(doc.getDocumentElement(), file.getParent(), folder.split("-")[0], base, count);
        write(doc, file);
    }

    static void extract(Element el, Path dir, String type, String base, int[] count) throws Exception {
        for (Node n = el.getFirstChild(); n != null; ) {
            // The next sibling is read first, because after removeChild the removed node no longer
            // links to its siblings.
            Node next = n.getNextSibling();
            if (n instanceof Element) {
                Element child = (Element) n;
                if (AAPT_NS.equals(child.getNamespaceURI()) && "attr".equals(child.getLocalName())) {
                    Element inner = null;
                    for (Node c = child.getFirstChild(); c != null; c = c.getNextSibling())
                        if (c instanceof Element) inner = (Element) c;
                    String name = base + "__" + (count[0]++);
                    if (inner != null) {
                        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
                        doc.appendChild(doc.importNode(inner, true));
                        Element root = doc.getDocumentElement();
                        // The new root declares both prefixes, so android: and aapt: attributes
                        // copied into the separate file still resolve when it is written.
                        root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:android", ANDROID_NS);
                        root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:aapt", AAPT_NS);
                        // Nested aapt:attr elements inside the copied element are extracted before
                        // that element's own file is written.
                        extract(root, dir, type, name, count);
                        write(doc, dir.resolve(name + ".xml"));
                    }
                    String attr = child.getAttribute("name");
                    // Attributes with an android: prefix are set in the android namespace; any
                    // other name is set without a namespace.
                    if (attr.startsWith("android:")) el.setAttributeNS(ANDROID_NS, attr, "@" + type + "/" + name);
                    else el.setAttribute(attr, "@" + type + "/" + name);
                    el.removeChild(child);
                } else {
                    extract(child, dir, type, base, count);
                }
            }
            n = next;
        }
    }

    static void write(Document doc, Path file) throws Exception {
        var t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        t.transform(new DOMSource(doc), new StreamResult(file.toFile()));
    }

    // One R class per library package: its own symbols (its R.txt), with the values aapt gave them in the full R.txt.
    static void libraryRClasses(List<Path> libs) throws IOException {
        Map<String, String> values = new HashMap<>();
        for (String line : Files.readAllLines(TARGET.resolve("R.txt"))) {
            // A line such as "int drawable foo 0x7f010000" gives the key "drawable foo". split
            // with a limit of 4 keeps a styleable's whole "{ ... }" list as the fourth part.
            String[] p = line.split(" ", 4);
            if (p.length == 4) values.put(p[1] + " " + p[2], p[3]);
        }
        // The app's own package is marked done, since aapt already wrote its R. Of several
        // libraries sharing one package, only the first in sorted order gets a class.
        Set<String> done = new HashSet<>(Set.of("info.androidhive.viewpager2"));
        for (Path lib : libs) {
            Path rtxt = lib.resolve("R.txt");
            Path manifest = lib.resolve("AndroidManifest.xml");
            if (!Files.exists(rtxt) || Files.size(rtxt) == 0 || !Files.exists(manifest)) continue;
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
            if (!m.find() || !done.add(m.group(1))) continue;
            String pkg = m.group(1);
            // A TreeMap orders the nested classes by resource type, so the generated source is the
            // same from run to run.
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String line : Files.readAllLines(rtxt)) {
                String[] p = line.split(" ", 4);
                if (p.length < 4) continue;
                // A symbol absent from the full R.txt gets 0, or an empty array for int[].
                String value = values.getOrDefault(p[1] + " " + p[2], p[0].equals("int") ? "0" : "{ }");
                types.computeIfAbsent(p[1], k -> new StringBuilder())
                        .append("    public static ").append(p[0]).append(' ').append(p[2]).append(" = ")
                        .append(value).append(";\n");
            }
            StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            types.forEach((type, body) -> src.append("  public static final class ").append(type).append(" {\n")
                    .append(body).append("  }\n"));
            src.append("}\n");
            // For example, package a.b is written to target/generated-sources/r/a/b/R.java.
            Path out = GEN.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, src.toString());
        }
    }
}
