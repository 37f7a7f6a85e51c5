/*
 * main runs three stages in a fixed order, sharing the target-relative paths it keeps in static
 * fields. The first unpacks the AARs and fills the class dirs. The second links resources and
 * depends on the first, since it reads res dirs, R.txt files and manifests from the unpacked AAR
 * dirs. Each of these two stages compares a text stamp with the one saved in the target dir and is
 * skipped when they match, so a run with unchanged inputs unpacks nothing and starts no aapt
 * process. The third stage, the test config file, is written on every run, and any failure
 * surfaces as an exception that stops the build.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven (exec:exec, generate-sources): unpacks the AARs Maven resolved, puts their classes on the
 * class path (target/classes or target/test-classes), jetifies the classes that still name android.support, makes
 * the AARs' resources readable by Debian's aapt 1, links all resources with aapt (R.java + resources.ap_) and writes
 * Robolectric's test_config.properties.
 *
 * Arguments: targetDir manifest resDir aapt frameworkRes extraPackages
 */
public class AndroidPrep {

    /** android.support names used by the SmartRefreshLayout 2.x classes, and their AndroidX names. */
    static final Map<String, String> JETIFY = new LinkedHashMap<>();
    static {
        // The package prefix itself is a key, so a constant holding only that prefix maps too;
        // longer annotation names are handled by the prefix rule in mapSupport rather than listed
        // here.
        JETIFY.put("android/support/annotation/", "androidx/annotation/");
        JETIFY.put("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout");
        JETIFY.put("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout");
        JETIFY.put("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment");
        JETIFY.put("android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity");
        JETIFY.put("android/support/v4/app/FragmentManager", "androidx/fragment/app/FragmentManager");
        JETIFY.put("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat");
        JETIFY.put("android/support/v4/view/NestedScrollingChild", "androidx/core/view/NestedScrollingChild");
        JETIFY.put("android/support/v4/view/NestedScrollingChildHelper", "androidx/core/view/NestedScrollingChildHelper");
        JETIFY.put("android/support/v4/view/NestedScrollingParent", "androidx/core/view/NestedScrollingParent");
        JETIFY.put("android/support/v4/view/NestedScrollingParentHelper", "androidx/core/view/NestedScrollingParentHelper");
        JETIFY.put("android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView");
        JETIFY.put("android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat");
        JETIFY.put("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager");
        JETIFY.put("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView");
        // Keys are whole names looked up exactly, so a support class missing here, other than an
        // annotation, makes the build fail instead of passing through unchanged.
        JETIFY.put("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");
    }
    /**
     * The character class ends a match at '$', ';', '.' and similar characters, so in
     * "Landroid/support/v4/view/ViewPager$OnPageChangeListener;" only
     * "android/support/v4/view/ViewPager" is looked up, and the "$OnPageChangeListener;" tail is
     * kept as it is.
     */
    static final Pattern SUPPORT_NAME = Pattern.compile("android/support/[A-Za-z0-9_/]+");

    /**
     * These are set at the top of main and read by unpackAar, so the helpers only work after main
     * has resolved them.
     */
    static Path target, classes, testClasses, aarDir;

    public static void main(String[] args) throws Exception {
        target = Paths.get(args[0]).toAbsolutePath();
        Path manifest = Paths.get(args[1]).toAbsolutePath();
        Path appRes = Paths.get(args[2]).toAbsolutePath();
        String aapt = args[3], framework = args[4], extra = args[5];
        classes = target.resolve("classes");
        testClasses = target.resolve("test-classes");
        aarDir = target.resolve("aar");

        // The main list decides which classes go to target/classes and which AARs feed resources;
        // the full list decides what gets unpacked at all.
        List<Path> mainAars = readList(target.resolve("aar-main.txt"));
        List<Path> allAars = readList(target.resolve("aar-all.txt"));
        // The stamp is both lists as text, all AARs first, so adding, removing, reordering or
        // moving an AAR between main and test-only changes it and forces a full re-unpack.
        String listStamp = String.join("\n", allAars.stream().map(Path::toString).collect(Collectors.toList()))
                + "\n" + String.join("\n", mainAars.stream().map(Path::toString).collect(Collectors.toList()));

        Path aarStamp = target.resolve("prep-aars.stamp");
        // When the stamp matches, the unpacked AAR dirs are reused as the earlier run left them,
        // including the edits fixRes made to their values files.
        if (!Files.exists(aarStamp) || !Files.readString(aarStamp).equals(listStamp)) {
            // The AAR list changed: start from empty output folders so no stale class is left behind.
            deleteTree(classes);
            deleteTree(testClasses);
            deleteTree(aarDir);
            for (Path aar : allAars) {
                // An AAR on the full list but not on the main one is test-only, so its classes
                // land in test-classes.
                boolean testOnly = !mainAars.contains(aar);
                unpackAar(aar, testOnly ? testClasses : classes);
            }
            // The stamp is written only after every AAR has been unpacked; an exception before
            // this point leaves the old stamp or none, so the next run starts over.
            Files.writeString(aarStamp, listStamp);
        }

        // Resource dirs in POM order, after the app's own.
        List<String> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        if (Files.isDirectory(appRes)) resDirs.add(appRes.toString());
        for (Path aar : mainAars) {
            Path dir = aarDir.resolve(aarName(aar));
            Path res = dir.resolve("res");
            // Empty res trees are left out; hasFiles catches a res dir that holds only empty
            // subdirs.
            if (Files.isDirectory(res) && hasFiles(res)) resDirs.add(res.toString());
            Path rtxt = dir.resolve("R.txt");
            // A package is passed to aapt only for AARs whose R.txt is non-empty, so aapt writes R
            // classes only for libraries that declare resources; a package already in the list is
            // added once.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
                if (pkg != null && !packages.contains(pkg)) packages.add(pkg);
            }
        }
        // extraPackages is colon-separated; empty parts, as from "" or "a::b", are dropped, and
        // packages already present are not repeated.
        for (String p : extra.split(":")) if (!p.isEmpty() && !packages.contains(p)) packages.add(p);

        Path idsRes = aarDir.resolve("_aapt1_ids/res");
        // The resource stamp adds SHA-256 hashes of the app res tree and the manifest, plus the
        // extra packages text, to the AAR list, so editing any app resource reruns aapt; AAR
        // resources are covered by the list part.
        String resStamp = listStamp + "\n" + treeStamp(appRes) + treeStamp(manifest) + extra;
        Path resStampFile = target.resolve("prep-res.stamp");
        Path genDir = target.resolve("generated-sources/aapt");
        Path apk = target.resolve("resources.ap_");
        // aapt also reruns when resources.ap_ is missing, even if the stamp matches.
        if (!Files.exists(resStampFile) || !Files.readString(resStampFile).equals(resStamp) || !Files.exists(apk)) {
            // writeIds runs before idsRes joins resDirs, so it scans only the real resource dirs
            // and not its own earlier output.
            writeIds(resDirs, idsRes);
            resDirs.add(idsRes.toString());
            // genDir is emptied so that R files for packages no longer listed do not survive.
            deleteTree(genDir);
            Files.createDirectories(genDir);
            // -m places each R.java under its package dirs in genDir, and -f overwrites existing
            // output.
            List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                    "-M", manifest.toString()));
            for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
            cmd.addAll(List.of("-I", framework, "-J", genDir.toString(), "-F", apk.toString(),
                    "--extra-packages", String.join(":", packages)));
            // The exact command is saved so a failed link can be rerun by hand.
            Files.writeString(target.resolve("aapt.cmd"), String.join(" ", cmd) + "\n");
            Process p = new ProcessBuilder(cmd).inheritIO().start();
            if (p.waitFor() != 0) {
                // Removing the stamp on failure makes the next run link again even when the inputs
                // are unchanged.
                Files.deleteIfExists(resStampFile);
                throw new IllegalStateException("aapt failed; command in " + target.resolve("aapt.cmd"));
            }
            Files.writeString(resStampFile, resStamp);
        }

        // The properties file is written whatever the stamps say, and its place under test-classes
        // puts it on the test class path.
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // The paths are absolute, from main's toAbsolutePath calls, so the file does not depend on
        // the directory the tests run from.
        Files.writeString(cfg, "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=claude.laofude.shengl\n");
    }

    /**
     * A missing list file gives an empty list; the text is trimmed, split on the platform path
     * separator (':' on Unix, ';' on Windows), and entries not ending in .aar are dropped.
     */
    static List<Path> readList(Path file) throws IOException {
        List<Path> out = new ArrayList<>();
        if (!Files.exists(file)) return out;
        for (String s : Files.readString(file).trim().split(File.pathSeparator)) {
            if (!s.isBlank() && s.endsWith(".aar")) out.add(Paths.get(s.trim()));
        }
        return out;
    }

    static String aarName(Path aar) {
        String n = aar.getFileName().toString();
        // Drops the last four characters, the ".aar" suffix that readList guarantees; for
        // "refresh-x.aar" the dir name is "refresh-x".
        return n.substring(0, n.length() - 4);
    }

    static void unpackAar(Path aar, Path classOut) throws IOException {
        Path dir = aarDir.resolve(aarName(aar));
        // Mode null extracts the whole AAR, META-INF included, into its own dir under aarDir.
        unzip(Files.readAllBytes(aar), dir, null);
        // Only AARs whose file name starts with "refresh-" get their classes rewritten; the
        // classes of all others are copied byte for byte.
        boolean jetify = aarName(aar).startsWith("refresh-");
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        Path libs = dir.resolve("libs");
        if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
            s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
        }
        for (Path jar : jars) unzip(Files.readAllBytes(jar), classOut, jetify ? "jetify" : "classes");
        Path res = dir.resolve("res");
        if (Files.isDirectory(res)) fixRes(res);
    }

    static void unzip(byte[] zip, Path out, String mode) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory()) continue;
                String name = e.getName();
                // For jars (mode non-null), META-INF is skipped except for the services files,
                // which keep ServiceLoader registrations on the class path.
                if (mode != null && (name.startsWith("META-INF/") && !name.startsWith("META-INF/services/"))) continue;
                Path p = out.resolve(name).normalize();
                // Entries whose normalized path would land outside out, such as "../x", are
                // skipped.
                if (!p.startsWith(out)) continue;
                Files.createDirectories(p.getParent());
                byte[] data = in.readAllBytes();
                // Only .class entries of jetify-mode jars are rewritten; other jar entries are
                // written unchanged.
                if ("jetify".equals(mode) && name.endsWith(".class")) data = jetify(data, name);
                Files.write(p, data);
            }
        }
    }

    /** Rewrites the android.support names in a class file's constant pool to their AndroidX names. */
    static byte[] jetify(byte[] cls, String name) throws IOException {
        // Follows the class file layout: the u4 magic and the u2 minor and major versions are
        // copied as read, then comes the constant pool count.
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(cls));
        ByteArrayOutputStream bout = new ByteArrayOutputStream(cls.length + 256);
        DataOutputStream out = new DataOutputStream(bout);
        out.writeInt(in.readInt());
        out.writeShort(in.readUnsignedShort());
        out.writeShort(in.readUnsignedShort());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        // Pool entries are numbered 1 to count-1; each one is copied tag first, then its
        // fixed-size body, except tag 1 strings, which may be rewritten.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: {
                    // readUTF and writeUTF use the two-byte length plus modified UTF-8 that class
                    // files use for tag 1, so a longer AndroidX name just gets a larger length
                    // prefix; writeUTF throws if the result passes 65535 bytes.
                    String s = in.readUTF();
                    out.writeUTF(s.contains("android/support/") ? mapSupport(s, name) : s);
                    break;
                }
                case 3: case 4: out.writeInt(in.readInt()); break;
                // Long and double entries take two pool slots, so the index skips one.
                case 5: case 6: out.writeLong(in.readLong()); i++; break;
                // Class, String, MethodType, Module and Package entries hold one u2 index; tags 9
                // to 12, 17 and 18 hold two; MethodHandle (15) holds a kind byte and an index.
                case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
                case 9: case 10: case 11: case 12: case 17: case 18:
                    out.writeShort(in.readUnsignedShort()); out.writeShort(in.readUnsignedShort()); break;
                case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                // The body size of an unknown tag is unknown, and copying on would misalign every
                // later byte, so the build stops.
                default: throw new IOException("unknown constant tag " + tag + " in " + name);
            }
        }
        // Everything after the pool is copied verbatim; it refers to pool entries by index, and no
        // entry is added or removed, so the indexes still hold.
        out.write(in.readAllBytes());
        return bout.toByteArray();
    }

    static String mapSupport(String s, String cls) {
        Matcher m = SUPPORT_NAME.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String found = m.group();
            String mapped = null;
            if (JETIFY.containsKey(found)) mapped = JETIFY.get(found);
            else if (found.startsWith("android/support/annotation/")) mapped = "androidx/annotation/" + found.substring(27);
            if (mapped == null) throw new IllegalStateException("no AndroidX name for " + found + " in " + cls);
            // quoteReplacement keeps a '$' in a mapped name from being read as a group reference.
            m.appendReplacement(sb, Matcher.quoteReplacement(mapped));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Turns <id name="x"/> into <item type="id" name="x"/>.
     */
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    /**
     * A format on an android: attr is dropped whether it comes before or after the name; both
     * <attr format="color" name="android:textColor"/> and <attr name="android:textColor"
     * format="color"/> become <attr name="android:textColor"/>.
     */
    static final Pattern ATTR_FORMAT_BEFORE = Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")");
    static final Pattern ATTR_FORMAT_AFTER = Pattern.compile("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"");

    /** aapt 1 syntax fixes: <id name/> tags and formats on android: attrs inside styleables. */
    static void fixRes(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            // Only XML files directly inside values dirs such as values or values-v21 are read;
            // layouts and drawables are left alone.
            for (Path p : s.filter(f -> f.getParent().getFileName().toString().startsWith("values")
                    && f.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String x = Files.readString(p, StandardCharsets.UTF_8);
                String y = ID_TAG.matcher(x).replaceAll("<item type=\"id\" name=\"$1\"/>");
                y = ATTR_FORMAT_BEFORE.matcher(y).replaceAll("<attr $1");
                y = ATTR_FORMAT_AFTER.matcher(y).replaceAll("$1");
                // A file is rewritten only when one of the patterns changed it.
                if (!y.equals(x)) Files.writeString(p, y, StandardCharsets.UTF_8);
            }
        }
    }

    static final Pattern PLUS_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");

    /** Declares every @+id of every resource dir, so forward @id references resolve in aapt 1. */
    static void writeIds(List<String> resDirs, Path idsRes) throws IOException {
        // The TreeSet removes duplicates of ids used in several files and sorts them, so the same
        // inputs always give the same file.
        Set<String> ids = new TreeSet<>();
        for (String r : resDirs) {
            try (Stream<Path> s = Files.walk(Paths.get(r))) {
                // Every XML file is scanned, not only layouts, so an @+id in a menu or values file
                // is declared too.
                for (Path p : s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    Matcher m = PLUS_ID.matcher(Files.readString(p, StandardCharsets.UTF_8));
                    while (m.find()) ids.add(m.group(1));
                }
            }
        }
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) sb.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
        sb.append("</resources>\n");
        // The file sits in a values dir of its own res tree, which main then adds last to aapt's
        // -S list.
        Path f = idsRes.resolve("values/aapt1_ids.xml");
        Files.createDirectories(f.getParent());
        Files.writeString(f, sb.toString());
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // Takes the first package attribute found anywhere in the file; null when the file or the
        // attribute is missing, and main then adds no package.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /**
     * True as soon as the walk meets one regular file; a tree of empty dirs gives false.
     */
    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    /**
     * Hashes each regular file's path and then its contents, in sorted path order so walk order
     * does not matter; a single file works because walking a file yields just that file, renaming
     * a file changes the hash, and a missing path gives "-".
     */
    static String treeStamp(Path p) throws Exception {
        if (!Files.exists(p)) return "-";
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
                md.update(f.toString().getBytes(StandardCharsets.UTF_8));
                md.update(Files.readAllBytes(f));
            }
        }
        return HexFormat.of().formatHex(md.digest());
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts each child before its parent dir, so every dir is already empty
            // when it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
