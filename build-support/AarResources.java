// Build helper run by Maven (exec-maven-plugin) as a JDK single-file program:
//   java build-support/AarResources.java key=value ...
// It turns the AAR files that maven-dependency-plugin copied into plain build inputs:
//   1. unzips every AAR; copies classes.jar (+ libs/*.jar) contents into target/classes
//   2. rewrites the aapt2-only constructs in AAR res/ that aapt 1 rejects or mis-compiles:
//      <macro> (inlined at its uses), <id name=".."/>, <dimen>NN%</dimen>, duplicate or re-typed
//      android: attrs in <declare-styleable>, forward @id/ references, inline <aapt:attr> resources
//   3. builds a tiny "android" resource package holding the framework symbols that are newer
//      than framework-res.apk (API 29), with their real IDs read from android-all's android.R
//   4. runs aapt 1 over app res + all AAR res -> app R.java, R.txt and the resources .ap_
//   5. writes each library's R.java (symbols from its R.txt, IDs from the app's R.txt), compiles all R
//   6. unzips test-scope AAR classes into target/test-classes and writes Robolectric's test_config
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.*;
import javax.xml.transform.stream.*;
import org.w3c.dom.*;

public class AarResources {
  /**
   * Parsed command-line settings by key: input and output paths, the aapt executable, "self",
   * "rAliases" and "release". Every later step reads its inputs from here.
   */
  static Map<String, String> a = new HashMap<>();
  /**
   * Every key passed here must have been given on the command line, because Paths.get rejects a
   * null string.
   */
  static Path p(String k) { return Paths.get(a.get(k)); }

  public static void main(String[] args) throws Exception {
    // Splits at the first '=', so a value may itself contain '='. For example, "res=src/main/res"
    // stores key "res" with value "src/main/res". A repeated key keeps its last value, and an
    // argument without '=' makes substring throw.
    for (String s : args) { int i = s.indexOf('='); a.put(s.substring(0, i), s.substring(i + 1)); }
    long t0 = System.currentTimeMillis();
    // Checks this input before any work starts, so a missing framework package stops the build
    // before the old output is removed.
    if (!Files.isRegularFile(p("frameworkRes")))
      throw new IllegalStateException(a.get("frameworkRes") + " missing: apt-get install android-framework-res (or set -Dandroid.framework.res)");
    // Only checks that the executable starts. An IOException from start() means it cannot be run;
    // the exit code is ignored.
    try { new ProcessBuilder(a.get("aapt"), "version").redirectErrorStream(true).start().waitFor(); }
    catch (IOException e) { throw new IllegalStateException("'" + a.get("aapt") + "' not runnable: apt-get install aapt (or set -Daapt.executable)", e); }
    Path aarFiles = p("aars"), work = p("work"), classes = p("classes"), testClasses = p("testClasses");
    Path stamp = work.resolve("stamp.txt");
    String fingerprint = fingerprint();
    // Skips everything when the stored fingerprint matches and classes still exists. The copied
    // AARs are deleted here too, just as after a full run.
    if (Files.exists(stamp) && Files.readString(stamp).equals(fingerprint) && Files.isDirectory(classes)) {
      System.out.println("[aar] up to date");
      deleteTree(aarFiles);
      deleteTree(p("testAars"));
      return;
    }
    Path extractedList = work.resolve("extracted.txt");
    // The list is read before work is deleted, because the list itself lives in work. Without this
    // step, classes from an AAR version that was dropped would stay in classes or testClasses.
    if (Files.exists(extractedList)) // classes from the previous AAR set (a version may have changed)
      for (String f : Files.readAllLines(extractedList)) Files.deleteIfExists(Paths.get(f));
    deleteTree(work);
    Files.createDirectories(work);
    Files.createDirectories(classes);

    // 1. unzip AARs, collect classes
    List<Lib> libs = new ArrayList<>();
    // Alphabetical order decides which AAR wins when two jars hold the same entry (the later copy
    // replaces the earlier one). It also sets the -S order passed to aapt.
    for (Path aar : sorted(aarFiles, ".aar")) {
      // For example, "core-1.9.0.aar" is unpacked to work/aar/core-1.9.0.
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Path dir = work.resolve("aar").resolve(name);
      unzip(aar, dir);
      Lib lib = new Lib(name, dir);
      // pkg stays null when the AAR has no manifest or its package attribute is empty. Such a
      // library gets no R class.
      lib.pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
      libs.add(lib);
      extractJars(dir, classes);
    }
    // 2. aapt1 compatibility rewrites
    Map<String, String> macros = new HashMap<>();
    // All macros are gathered before any file is rewritten, so a macro defined in one AAR can be
    // used in another. A macro name defined twice keeps the definition read last.
    for (Lib l : libs) collectMacros(l.dir.resolve("res"), macros);
    int changed = 0;
    // The count covers files written back plus files extracted from inline resources.
    for (Lib l : libs) changed += fixRes(l.dir.resolve("res"), macros);
    System.out.println("[aar] " + libs.size() + " AARs unpacked, " + macros.size() + " macros inlined, " + changed + " res files rewritten for aapt 1");

    // 3. framework extension package
    Path fw = p("frameworkRes");
    Path ext = work.resolve("android-ext.apk");
    // Built before the main aapt run because that run takes the extension as an -I include, ahead
    // of framework-res.
    buildFrameworkExtension(fw, p("androidAll"), work.resolve("android-ext"), ext);

    // 4. aapt
    Path rSrc = p("rSources");
    // Cleared so that R.java files for libraries from a previous run do not survive.
    deleteTree(rSrc);
    Files.createDirectories(rSrc);
    Path symbols = work.resolve("symbols");
    Files.createDirectories(symbols);
    // -m puts R.java under package directories below -J. --output-text-symbols writes R.txt into
    // symbols, which step 5 reads.
    List<String> cmd = new ArrayList<>(List.of(a.get("aapt"), "package", "-f", "-m", "--auto-add-overlay",
        "-M", a.get("manifest"), "-I", ext.toString(), "-I", fw.toString(),
        "-J", rSrc.toString(), "--output-text-symbols", symbols.toString(), "-F", a.get("resApk")));
    if (Files.isDirectory(p("assets"))) { cmd.add("-A"); cmd.add(a.get("assets")); }
    // -S order = overlay priority: the app first, then the AARs (alphabetical; no conflicting duplicates seen)
    if (Files.isDirectory(p("res"))) { cmd.add("-S"); cmd.add(a.get("res")); }
    // A library whose res directory is missing or holds no regular file is not passed to aapt.
    for (Lib l : libs) if (hasFiles(l.dir.resolve("res"))) { cmd.add("-S"); cmd.add(l.dir.resolve("res").toString()); }
    run(cmd);

    // 5. library R classes
    Map<String, String> appSyms = new LinkedHashMap<>();
    // R.txt lines look like "int id title 0x7f0a0042" or "int[] styleable Foo { 0x..., 0x... }".
    // The split limit of 4 keeps the array initializer whole. The key "type name" (for example "id
    // title") maps to the full line.
    for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
      String[] f = line.split(" ", 4);
      if (f.length == 4) appSyms.put(f[1] + " " + f[2], line);
    }
    String appPkg = manifestPackage(p("manifest"));
    // Keyed by package, so AARs that share a package are merged into one R class, written in
    // sorted order.
    Map<String, Set<String>> byPkg = new TreeMap<>();
    for (Lib l : libs) {
      Path rtxt = l.dir.resolve("R.txt");
      // Skips libraries without a package, libraries using the app's own package (the app's R.java
      // already covers it) and libraries without an R.txt.
      if (l.pkg == null || l.pkg.equals(appPkg) || !Files.exists(rtxt)) continue;
      Set<String> keys = byPkg.computeIfAbsent(l.pkg, k -> new TreeSet<>());
      // Only the names are taken from the library's R.txt; the ids are looked up later in the
      // app's table. The TreeSet removes duplicates and sorts the output.
      for (String line : Files.readAllLines(rtxt)) {
        String[] f = line.split(" ", 4);
        if (f.length == 4) keys.add(f[1] + " " + f[2]);
      }
    }
    int missing = 0;
    for (var e : byPkg.entrySet()) {
      if (e.getValue().isEmpty()) continue;
      Map<String, List<String>> byType = new TreeMap<>();
      for (String k : e.getValue()) {
        // The value comes from the app's R.txt, so a library R agrees with the merged resource
        // table. If the library's R.txt says 0x7f0b0001 for "id title" but the app's R.txt says
        // 0x7f0a0042, the declaration uses 0x7f0a0042.
        String line = appSyms.get(k);
        if (line == null) { missing++; continue; }
        String[] f = line.split(" ", 4);
        // For an int[] line, the remaining field is already a Java array initializer. "int[]
        // styleable Foo { 0x010100d4 }" becomes "public static final int[] Foo = { 0x010100d4 };".
        String decl = f[0].equals("int[]")
            ? "public static final int[] " + f[2] + " = " + f[3].trim() + ";"
            : "public static final int " + f[2] + " = " + f[3] + ";";
        byType.computeIfAbsent(f[1], t -> new ArrayList<>()).add(decl);
      }
      // Each resource type becomes a nested static class (R.id, R.styleable, and so on), in sorted
      // type order.
      StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
      for (var t : byType.entrySet()) {
        sb.append("  public static final class ").append(t.getKey()).append(" {\n");
        for (String d : t.getValue()) sb.append("    ").append(d).append('\n');
        sb.append("  }\n");
      }
      sb.append("}\n");
      // For example, package "androidx.core" is written to rSrc/androidx/core/R.java.
      Path out = rSrc.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, sb.toString());
    }
    if (missing > 0) System.out.println("[aar] note: " + missing + " library R.txt symbols have no resource in the merged table (left out)");
    // the code imports the app's R under two packages: both carry the same ids
    for (String alias : a.getOrDefault("rAliases", "").split(",")) {
      if (alias.isBlank()) continue;
      // Needs the app R.java that aapt wrote under the app package. Pattern.quote makes the dots
      // in the package match literally, and replaceFirst changes only the package line.
      String appR = Files.readString(rSrc.resolve(appPkg.replace('.', '/')).resolve("R.java"));
      Path out = rSrc.resolve(alias.replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, appR.replaceFirst("package " + Pattern.quote(appPkg) + ";", "package " + alias + ";"));
    }
    // Compiles every generated R source (app, libraries and aliases) into classes in a single
    // javac call.
    compileR(rSrc, classes);

    // 6. test-scope AARs and Robolectric config
    Path testAars = p("testAars");
    // Test-scope AARs contribute only classes; their res directories never reach aapt.
    if (Files.isDirectory(testAars)) {
      Files.createDirectories(testClasses);
      for (Path aar : sorted(testAars, ".aar")) {
        // Unpacked under aar-test so a test AAR cannot collide with a main AAR of the same name.
        Path dir = work.resolve("aar-test").resolve(aar.getFileName().toString().replaceFirst("\\.aar$", ""));
        unzip(aar, dir);
        extractJars(dir, testClasses);
      }
    }
    // Robolectric looks for this resource on the test classpath, so it is written into
    // testClasses.
    Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Properties props = new Properties();
    props.setProperty("android_merged_manifest", p("manifest").toAbsolutePath().toString());
    props.setProperty("android_resource_apk", p("resApk").toAbsolutePath().toString());
    props.setProperty("android_custom_package", appPkg);
    if (Files.isDirectory(p("assets"))) props.setProperty("android_merged_assets", p("assets").toAbsolutePath().toString());
    try (Writer w = Files.newBufferedWriter(cfg)) { props.store(w, "written by build-support/AarResources.java"); }

    // Records every path extractJars wrote in this run, for both main and test, so the next full
    // run can delete them first.
    Files.write(extractedList, extracted.stream().map(Path::toString).sorted().collect(Collectors.toList()));
    // copy-dependencies never deletes, so drop the copies: the next build re-copies exactly the current set
    deleteTree(aarFiles);
    deleteTree(testAars);
    // Written last. If any earlier step throws, no stamp exists and the next build repeats all the
    // work.
    Files.writeString(stamp, fingerprint);
    System.out.println("[aar] done in " + (System.currentTimeMillis() - t0) + " ms: " + byPkg.size() + " library R classes");
  }

  /**
   * name is the AAR file name without ".aar". dir is where it was unpacked. pkg is set after
   * construction from the AAR's manifest.
   */
  static class Lib {
    final String name; final Path dir; String pkg;
    Lib(String n, Path d) { name = n; dir = d; }
  }

  // ---------- inputs fingerprint (skip the whole step when nothing changed) ----------
  static final Set<Path> extracted = new TreeSet<>();

  /**
   * Lists every argument sorted by key, then each regular file under the input paths with its size
   * and modification time, then the modification time of this script ("self"). Any difference
   * triggers a full rebuild.
   */
  static String fingerprint() throws IOException {
    StringBuilder sb = new StringBuilder();
    for (String k : new TreeSet<>(a.keySet())) sb.append(k).append('=').append(a.get(k)).append('\n');
    for (String k : List.of("aars", "testAars", "res", "assets", "manifest")) {
      Path d = p(k);
      // A missing input adds nothing, so creating it later changes the fingerprint.
      if (!Files.exists(d)) continue;
      // Of the five keys, only "aars" and "testAars" end in "ars". Their files record time 0, so
      // re-copying the same AARs leaves the fingerprint unchanged.
      boolean aarDir = k.endsWith("ars"); // released AARs are immutable: name + size is enough
      try (Stream<Path> s = Files.walk(d)) {
        for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()))
          sb.append(f).append(' ').append(Files.size(f)).append(' ').append(aarDir ? 0 : Files.getLastModifiedTime(f).toMillis()).append('\n');
      }
    }
    sb.append(Files.getLastModifiedTime(Paths.get(a.get("self"))).toMillis());
    return sb.toString();
  }

  // ---------- zip helpers ----------
  static void unzip(Path zip, Path dest) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        // After normalize, an entry such as "../x" resolves outside dest and causes an exception
        // instead of a write.
        Path out = dest.resolve(e.getName()).normalize();
        if (!out.startsWith(dest)) throw new IOException("bad zip entry " + e.getName());
        if (e.isDirectory()) { Files.createDirectories(out); continue; }
        Files.createDirectories(out.getParent());
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  /** Copies the contents of classes.jar and libs/*.jar into dest; META-INF/services files are concatenated. */
  static void extractJars(Path aarDir, Path dest) throws IOException {
    List<Path> jars = new ArrayList<>();
    // classes.jar is read first and libs jars after it in sorted order, so a later jar replaces
    // same-named entries, except service files.
    if (Files.exists(aarDir.resolve("classes.jar"))) jars.add(aarDir.resolve("classes.jar"));
    if (Files.isDirectory(aarDir.resolve("libs"))) jars.addAll(sorted(aarDir.resolve("libs"), ".jar"));
    for (Path jar : jars) {
      try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
          // Skips MANIFEST.MF so the jars do not overwrite each other's manifest in the shared
          // output directory.
          if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) continue;
          Path out = dest.resolve(e.getName()).normalize();
          // Unlike unzip, an entry that escapes dest is skipped silently here.
          if (!out.startsWith(dest)) continue;
          Files.createDirectories(out.getParent());
          extracted.add(out);
          // When the service file already exists, the new jar's content is appended after a
          // newline. This keeps the provider lines from every jar instead of only the last one.
          if (e.getName().startsWith("META-INF/services/") && Files.exists(out)) {
            Files.write(out, ("\n" + new String(in.readAllBytes(), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
          } else {
            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
          }
        }
      }
    }
  }

  // ---------- aapt2 -> aapt1 resource rewrites ----------
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

  static void collectMacros(Path res, Map<String, String> macros) throws Exception {
    for (Path f : valuesFiles(res)) {
      String s = Files.readString(f);
      if (!s.contains("<macro")) continue;
      NodeList nl = parse(f).getElementsByTagName("macro");
      for (int i = 0; i < nl.getLength(); i++) {
        Element m = (Element) nl.item(i);
        macros.put(m.getAttribute("name"), m.getTextContent().trim());
      }
    }
  }

  static String expandMacros(String s, Map<String, String> macros) {
    // Runs up to 10 passes, so macros defined through other macros resolve. With a -> "@macro/b"
    // and b -> "@string/x", "@macro/a" becomes "@macro/b" after pass 1 and "@string/x" after pass
    // 2. References still left after 10 passes stay as they are.
    for (int depth = 0; depth < 10 && s.contains("@macro/"); depth++) {
      Matcher m = MACRO_REF.matcher(s);
      StringBuilder sb = new StringBuilder();
      while (m.find()) {
        String v = macros.get(m.group(1));
        if (v == null) throw new IllegalStateException("unknown macro " + m.group());
        // quoteReplacement makes any '$' or '\' in a macro body literal text.
        m.appendReplacement(sb, Matcher.quoteReplacement(v));
      }
      m.appendTail(sb);
      s = sb.toString();
    }
    return s;
  }

  /**
   * Walks every .xml under res in sorted order. Returns the number of files written back plus the
   * number of inline-resource files created.
   */
  static int fixRes(Path res, Map<String, String> macros) throws Exception {
    if (!Files.isDirectory(res)) return 0;
    int changed = 0;
    List<Path> files;
    try (Stream<Path> s = Files.walk(res)) { files = s.filter(f -> f.toString().endsWith(".xml")).sorted().collect(Collectors.toList()); }
    for (Path f : files) {
      String text = Files.readString(f);
      // Decided by the parent directory's name, so values-v21 and values-night count as values.
      boolean values = f.getParent().getFileName().toString().startsWith("values");
      boolean inline = !values && text.contains("http://schemas.android.com/aapt");
      // A plain text scan decides whether to parse at all. In non-values files only quoted "@id/
      // values count. A file with none of these markers is never parsed or written.
      boolean need = inline || text.contains("@macro/") || (values
          ? (text.contains("<macro") || text.contains("<id ") || text.contains("declare-styleable") || text.contains("%</dimen>"))
          : text.contains("\"@id/"));
      if (!need) continue;
      Document doc = parse(f);
      // Element-level rewrites apply only to values files. Attribute rewrites apply to every
      // parsed file, with @id/ conversion only outside values.
      boolean dirty = values ? fixValues(doc) : false;
      dirty |= fixAttributes(doc.getDocumentElement(), macros, !values);
      if (inline) changed += extractInlineResources(doc, f, macros);
      // A parsed file is written back only when something changed or inline resources were moved
      // out. The Transformer may reformat it.
      if (dirty || inline) { write(doc, f); changed++; }
    }
    return changed;
  }

  static boolean fixValues(Document doc) {
    boolean dirty = false;
    Element root = doc.getDocumentElement();
    // Only direct children of the root are examined. children() returns a copy, so replacing or
    // removing an element does not disturb the loop.
    for (Element e : children(root)) {
      switch (e.getTagName()) {
        case "macro": // aapt2-only compile-time alias; inlined at its uses
          root.removeChild(e); dirty = true; break;
        case "id": { // aapt2 shorthand for <item type="id">
          Element item = doc.createElement("item");
          item.setAttribute("type", "id");
          item.setAttribute("name", e.getAttribute("name"));
          while (e.getFirstChild() != null) item.appendChild(e.getFirstChild());
          root.replaceChild(item, e); dirty = true; break;
        }
        case "dimen": // aapt 1 takes fractions only from <item type="dimen">
          // For example, a dimen "w" with text "50%" becomes an item of type dimen named "w" with
          // text "50%". Only the name attribute is carried over.
          if (e.getTextContent().trim().endsWith("%")) {
            Element item = doc.createElement("item");
            item.setAttribute("type", "dimen");
            item.setAttribute("name", e.getAttribute("name"));
            item.setTextContent(e.getTextContent());
            root.replaceChild(item, e); dirty = true;
          }
          break;
        case "declare-styleable": { // aapt 1: no duplicate attrs, no re-declared android: attrs
          Set<String> seen = new HashSet<>();
          // Within one styleable, the first attr with a given name is kept and later ones are
          // removed. An android: attr loses its format and children, so only the reference
          // remains.
          for (Element at : children(e)) {
            if (!at.getTagName().equals("attr")) continue;
            String n = at.getAttribute("name");
            if (!seen.add(n)) { e.removeChild(at); dirty = true; continue; }
            if (n.startsWith("android:") && (at.hasAttribute("format") || at.getFirstChild() != null)) {
              at.removeAttribute("format");
              while (at.getFirstChild() != null) at.removeChild(at.getFirstChild());
              dirty = true;
            }
          }
          break;
        }
        default:
      }
    }
    return dirty;
  }

  /**
   * aapt2 "inline XML": <aapt:attr name="android:animation"><objectAnimator/></aapt:attr> becomes a
   * sibling file (same res dir, so same type and qualifiers) referenced from the parent's attribute,
   * as aapt2 itself does; aapt 1 would keep the element and the drawable would silently lose it.
   */
  static int extractInlineResources(Document doc, Path file, Map<String, String> macros) throws Exception {
    Element root = doc.getDocumentElement();
    // For drawable-v24/avd.xml, base is "avd" and type is "drawable", so references take the form
    // "@drawable/avd__aapt_0".
    String base = file.getFileName().toString().replaceFirst("\\.xml$", "");
    String type = file.getParent().getFileName().toString().split("-")[0];
    int n = 0;
    // The parser is not namespace-aware, so this matches the literal prefix "aapt". Files that
    // bind the aapt namespace to another prefix are not matched.
    NodeList list = doc.getElementsByTagName("aapt:attr");
    while (list.getLength() > 0) {
      // The last match in document order has no aapt:attr inside it. Nested inline resources are
      // therefore moved out innermost first, and the outer copy already holds a reference.
      Element inline = (Element) list.item(list.getLength() - 1); // innermost last in document order
      Element parent = (Element) inline.getParentNode();
      // Takes the first element child. An aapt:attr with no element child makes get(0) throw.
      Element child = children(inline).get(0);
      String name = base + "__aapt_" + n++;
      Document out = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
      Element copy = (Element) out.importNode(child, true);
      // Copies the root's namespace declarations, except aapt, that the copy does not declare, so
      // prefixes such as android: still resolve in the new file.
      NamedNodeMap ra = root.getAttributes();
      for (int i = 0; i < ra.getLength(); i++) {
        Attr at = (Attr) ra.item(i);
        if (at.getName().startsWith("xmlns:") && !at.getName().equals("xmlns:aapt") && !copy.hasAttribute(at.getName()))
          copy.setAttribute(at.getName(), at.getValue());
      }
      out.appendChild(copy);
      write(out, file.resolveSibling(name + ".xml"));
      // The parent attribute takes the aapt:attr's name; for example android:animation becomes
      // "@drawable/avd__aapt_0". The loop ends once no aapt:attr remains.
      parent.setAttribute(inline.getAttribute("name"), "@" + type + "/" + name);
      parent.removeChild(inline);
      list = doc.getElementsByTagName("aapt:attr");
    }
    // Removed only after every aapt:attr is gone, because nothing in the file uses the prefix any
    // more.
    root.removeAttribute("xmlns:aapt");
    return n;
  }

  /** Inlines @macro/ references; in non-values XML turns @id/x into @+id/x (aapt 1 has no forward id refs). */
  static boolean fixAttributes(Element e, Map<String, String> macros, boolean idRefs) {
    boolean dirty = false;
    NamedNodeMap attrs = e.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++) {
      Attr at = (Attr) attrs.item(i);
      String v = at.getValue(), nv = expandMacros(v, macros);
      // Only values that start with "@id/" change, as in "@id/title" -> "@+id/title".
      // "@android:id/x" and "@+id/x" already fail the prefix test.
      if (idRefs && nv.startsWith("@id/")) nv = "@+id/" + nv.substring(4);
      if (!nv.equals(v)) { at.setValue(nv); dirty = true; }
    }
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element) dirty |= fixAttributes((Element) n, macros, idRefs);
      else if (n.getNodeType() == Node.TEXT_NODE && n.getNodeValue().contains("@macro/")) {
        n.setNodeValue(expandMacros(n.getNodeValue(), macros)); dirty = true;
      }
    }
    return dirty;
  }

  // ---------- framework symbols newer than framework-res.apk ----------
  static void buildFrameworkExtension(Path fw, Path androidAll, Path dir, Path apk) throws Exception {
    // public names in the installed framework-res.apk
    Set<String> have = new HashSet<>();
    Process pr = new ProcessBuilder(a.get("aapt"), "dump", "resources", fw.toString()).redirectErrorStream(true).start();
    // For example, "spec resource 0x01010000 android:attr/theme: flags=0x40000000" adds
    // "attr/theme". Only entries with flag bit 0x40000000 set are collected.
    Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+)/([^:]+): flags=0x([0-9a-f]+)");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(pr.getInputStream()))) {
      for (String line; (line = r.readLine()) != null; ) {
        Matcher m = spec.matcher(line);
        if (m.find() && (Long.parseLong(m.group(3), 16) & 0x40000000L) != 0) have.add(m.group(1) + "/" + m.group(2));
      }
    }
    // Waits only after the output has been read to the end; the exit code is not checked.
    pr.waitFor();
    // public symbols of the API level Robolectric runs (android.R in android-all)
    Map<String, String> values = Map.of("color", "<color name=\"%s\">#ff000000</color>",
        "dimen", "<dimen name=\"%s\">0dp</dimen>", "string", "<string name=\"%s\">x</string>",
        "integer", "<integer name=\"%s\">0</integer>", "bool", "<bool name=\"%s\">false</bool>",
        "id", "<item type=\"id\" name=\"%s\"/>", "drawable", "<drawable name=\"%s\">#00000000</drawable>",
        "attr", "<attr name=\"%s\"/>");
    // Other attrs are declared without a format.
    Map<String, String> attrFormats = Map.of("lStar", "float"); // known formats; others get aapt's "any"
    StringBuilder pub = new StringBuilder("<resources>\n"), val = new StringBuilder("<resources>\n");
    int n = 0, skipped = 0;
    // A null parent loader means android.R comes only from the android-all jar, never from this
    // program's own classpath.
    try (URLClassLoader cl = new URLClassLoader(new URL[] {androidAll.toUri().toURL()}, null)) {
      for (Class<?> c : Class.forName("android.R", false, cl).getDeclaredClasses()) {
        String type = c.getSimpleName();
        if (!values.containsKey(type)) continue;
        Map<String, Integer> ids = new TreeMap<>();
        Map<Integer, Integer> typeBytes = new HashMap<>();
        for (Field f : c.getDeclaredFields()) {
          // Only static int fields are used, so int[] styleable arrays are left out.
          if (f.getType() != int.class || !Modifier.isStatic(f.getModifiers())) continue;
          f.setAccessible(true);
          int id = f.getInt(null);
          ids.put(f.getName(), id);
          // Counts the ids per type byte (bits 16 to 23); 0x01010000 counts under 0x01.
          typeBytes.merge((id >> 16) & 0xff, 1, Integer::sum);
        }
        // symbols finalized from staging live under a second type id (e.g. 0x01b7....); aapt 1 allows one per type
        int mainType = Collections.max(typeBytes.entrySet(), Map.Entry.comparingByValue()).getKey();
        for (var e : ids.entrySet()) {
          String name = e.getKey();
          if (have.contains(type + "/" + name)) continue;
          // Only symbols missing from framework-res reach this check. Those under another type
          // byte are counted as skipped instead of written.
          if (((e.getValue() >> 16) & 0xff) != mainType) { skipped++; continue; }
          pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, e.getValue()));
          String fmt = attrFormats.get(name);
          val.append("  ").append(type.equals("attr") && fmt != null
              ? "<attr name=\"" + name + "\" format=\"" + fmt + "\"/>" : String.format(values.get(type), name)).append('\n');
          n++;
        }
      }
    }
    Path v = dir.resolve("res/values");
    Files.createDirectories(v);
    Files.writeString(v.resolve("public.xml"), pub.append("</resources>\n"));
    Files.writeString(v.resolve("values.xml"), val.append("</resources>\n"));
    // The package name "android" lets the app's references to android: resources resolve against
    // this extension as well as framework-res.
    Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest package=\"android\"/>\n");
    // -x makes aapt assign the package the 0x01 id that the ids in public.xml carry.
    run(List.of(a.get("aapt"), "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
        "-S", dir.resolve("res").toString(), "-F", apk.toString()));
    System.out.println("[aar] framework extension: " + n + " symbols newer than " + fw.getFileName() + " (" + skipped + " staged ids skipped)");
  }

  // ---------- R compilation ----------
  static void compileR(Path src, Path out) throws IOException {
    List<File> files;
    try (Stream<Path> s = Files.walk(src)) { files = s.filter(f -> f.toString().endsWith(".java")).map(Path::toFile).collect(Collectors.toList()); }
    JavaCompiler jc = ToolProvider.getSystemJavaCompiler();
    try (StandardJavaFileManager fm = jc.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
      // Compiles in-process with no classpath, because the R classes reference nothing else.
      // -implicit:none prevents class files for sources found only implicitly. The target release
      // defaults to 17.
      List<String> opts = List.of("-d", out.toString(), "--release", a.getOrDefault("release", "17"), "-nowarn", "-implicit:none");
      if (!jc.getTask(null, fm, null, opts, null, fm.getJavaFileObjectsFromFiles(files)).call())
        throw new IllegalStateException("compiling R classes failed");
    }
  }

  // ---------- misc ----------
  static void run(List<String> cmd) throws Exception {
    // stderr is merged into stdout and collected before waitFor, so the process cannot stall on a
    // full pipe.
    Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    List<String> out = new ArrayList<>();
    try (BufferedReader r = new BufferedReader(new InputStreamReader(pr.getInputStream()))) {
      for (String line; (line = r.readLine()) != null; ) out.add(line);
    }
    int rc = pr.waitFor();
    // aapt warns for every lookup that spans the two "android" packages; that is expected noise
    Pattern noise = Pattern.compile("entry index\\(|entry count inconsistent|Package not found for resource|is larger than entry count");
    // Known warning lines are hidden only on success; on failure every line is printed before the
    // exception.
    for (String line : out) if (rc != 0 || !noise.matcher(line).find()) System.out.println("[aapt] " + line);
    if (rc != 0) throw new IllegalStateException("command failed (" + rc + "): " + String.join(" ", cmd));
  }

  static String manifestPackage(Path manifest) throws Exception {
    // Returns null when the manifest is missing or its package attribute is empty (getAttribute
    // returns "" when the attribute is absent).
    if (!Files.exists(manifest)) return null;
    String pkg = parse(manifest).getDocumentElement().getAttribute("package");
    return pkg.isEmpty() ? null : pkg;
  }

  static Document parse(Path f) throws Exception {
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    // Namespace awareness is off, so prefixed names such as "aapt:attr" and "xmlns:aapt" are
    // looked up as plain strings.
    dbf.setNamespaceAware(false);
    return dbf.newDocumentBuilder().parse(f.toFile());
  }

  static void write(Document doc, Path f) throws Exception {
    // An identity transform writes the DOM back unchanged, encoded as UTF-8.
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
    t.transform(new DOMSource(doc), new StreamResult(f.toFile()));
  }

  static List<Element> children(Element e) {
    // Returns a separate list of element children only, so callers can remove or replace nodes
    // while iterating.
    List<Element> l = new ArrayList<>();
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) l.add((Element) n);
    return l;
  }

  static List<Path> valuesFiles(Path res) throws IOException {
    if (!Files.isDirectory(res)) return List.of();
    try (Stream<Path> s = Files.walk(res)) {
      // Recursive, but only .xml files whose direct parent directory starts with "values" are
      // kept, sorted by path.
      return s.filter(f -> f.toString().endsWith(".xml") && f.getParent().getFileName().toString().startsWith("values")).sorted().collect(Collectors.toList());
    }
  }

  static List<Path> sorted(Path dir, String suffix) throws IOException {
    if (!Files.isDirectory(dir)) return List.of();
    // Lists only the directory's direct entries. A missing directory gives an empty list.
    try (Stream<Path> s = Files.list(dir)) { return s.filter(f -> f.toString().endsWith(suffix)).sorted().collect(Collectors.toList()); }
  }

  static boolean hasFiles(Path dir) throws IOException {
    if (!Files.isDirectory(dir)) return false;
    try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
  }

  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    // Reverse path order deletes files before the directories that hold them.
    try (Stream<Path> s = Files.walk(d)) { for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f); }
  }
}
