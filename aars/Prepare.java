/*
 * Walks aar-repo once and handles each AAR in sorted path order: it reads group, artifact and
 * version from the directory layout, then jetifies, unzips, installs jars and checks resources, in
 * that order. Two accumulators span the loop. res gathers -S lines and packages gathers manifest
 * package names. Both are written to aapt-args.txt only after the last AAR. The jetifier is built
 * at most once, and install writes one jar plus a minimal POM per call.
 */
import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Build step of the aars module (run by exec-maven-plugin): args = target dir, local repository.
 * For each AAR copied to target/aar-repo it jetifies those built on android.support, unzips it into
 * target/ARTIFACT/, installs classes.jar (and libs/*.jar as ARTIFACT-NAME) into the local repository as
 * aar.GROUP:ARTIFACT:VERSION, and writes target/aapt-args.txt (-S res folders, --extra-packages).
 */
public class Prepare {
    /**
     * Matched against the artifact id alone, whatever the group; every later step reads the
     * jetified copy.
     */
    static final Set<String> JETIFY = Set.of("refresh-layout-kernel", "refresh-header-classics",
            "refresh-footer-classics", "refresh-drawable-paint", "album", "mediascanner");
    /** Their res use an id tag that aapt v1 rejects; the app declares their ids itself. */
    static final Set<String> NO_RES = Set.of("lifecycle-runtime", "lifecycle-viewmodel", "savedstate", "monitor");

    /**
     * Both arguments are required; fewer throws ArrayIndexOutOfBoundsException, and a missing
     * aar-repo makes Files.walk throw before anything is written.
     */
    public static void main(String[] args) throws Exception {
        Path target = Path.of(args[0]);
        Path repo = Path.of(args[1]);
        Path aarRepo = target.resolve("aar-repo");
        List<Path> aars = new ArrayList<>();
        try (Stream<Path> s = Files.walk(aarRepo)) {
            // Sorting makes the order of the -S lines and of the package list independent of walk
            // order.
            s.filter(p -> p.toString().endsWith(".aar")).sorted().forEach(aars::add);
        }
        Processor jetifier = null;
        StringBuilder res = new StringBuilder();
        List<String> packages = new ArrayList<>();
        for (Path aar : aars) {
            Path rel = aarRepo.relativize(aar);
            // For aar-repo/com/example/lib/1.2.0/lib-1.2.0.aar: n = 5, version = 1.2.0, artifact =
            // lib, group = com.example. With n below 4 there is no group, and getName or subpath
            // throws.
            int n = rel.getNameCount();
            String version = rel.getName(n - 2).toString();
            String artifact = rel.getName(n - 3).toString();
            String group = rel.subpath(0, n - 3).toString().replace(File.separatorChar, '.');
            if (JETIFY.contains(artifact)) {
                if (jetifier == null) {
                    // Built on first need, so runs with no listed artifact never load the config.
                    Config config = ConfigParser.INSTANCE.loadDefaultConfig();
                    jetifier = Processor.Companion.createProcessor4(config, false, false, true, false, true, null,
                            TimestampsPolicy.Companion.getKEEP_PREVIOUS());
                }
                // For lib 1.2.0 this is target/jetified/lib-1.2.0.aar.
                Path out = target.resolve("jetified").resolve(artifact + "-" + version + ".aar");
                Files.createDirectories(out.getParent());
                jetifier.transform2(Set.of(new FileMapping(aar.toFile(), out.toFile())), true, false);
                aar = out;
            }
            // Keyed by artifact id only, so AARs sharing an id unzip into one folder, and the
            // later AAR's entries replace same-named files.
            Path dir = target.resolve(artifact);
            unzip(aar, dir);
            // For group com.example this is repo/aar/com/example, the directory form of the
            // groupId aar.com.example that install puts in the POM.
            Path installDir = repo.resolve("aar").resolve(group.replace('.', File.separatorChar));
            install(dir.resolve("classes.jar"), installDir, group, artifact, version);
            // listFiles gives null when libs is absent, which skips the loop. For artifact lib,
            // libs/foo.jar becomes artifact lib-foo.
            File[] libs = dir.resolve("libs").toFile().listFiles();
            if (libs != null) {
                for (File lib : libs) {
                    install(lib.toPath(), installDir, group, artifact + "-" + lib.getName().replace(".jar", ""), version);
                }
            }
            Path resDir = dir.resolve("res");
            String[] resKids = resDir.toFile().list();
            // list() gives null for a missing res folder, and an empty folder adds no -S line
            // either.
            if (!NO_RES.contains(artifact) && resKids != null && resKids.length > 0) {
                res.append("-S ").append(resDir.toAbsolutePath()).append('\n');
            }
            // Uses the first package="..." match; a missing AndroidManifest.xml throws
            // NoSuchFileException and ends the run.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                    .matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
            // A manifest without the attribute adds nothing, and the monitor artifact is always
            // left out.
            if (m.find() && !artifact.equals("monitor")) {
                packages.add(m.group(1));
            }
        }
        // For [a.b, c.d] this gives "--extra-packages a.b:c.d"; with no names the line ends after
        // the flag.
        res.append("--extra-packages ").append(String.join(":", packages)).append('\n');
        Files.writeString(target.resolve("aapt-args.txt"), res.toString());
    }

    /**
     * Each entry is resolved under dir and normalized; parents are made per file, so entry order
     * doesn't matter.
     */
    static void unzip(Path zip, Path dir) throws Exception {
        try (ZipFile z = new ZipFile(zip.toFile())) {
            for (ZipEntry e : java.util.Collections.list(z.entries())) {
                Path p = dir.resolve(e.getName()).normalize();
                if (e.isDirectory()) {
                    Files.createDirectories(p);
                    continue;
                }
                Files.createDirectories(p.getParent());
                try (InputStream in = z.getInputStream(e)) {
                    Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /**
     * A missing jar returns quietly, so AARs without classes.jar still pass. For lib-foo 1.2.0 it
     * writes lib-foo/1.2.0/lib-foo-1.2.0.jar and a POM with no dependencies.
     */
    static void install(Path jar, Path groupDir, String group, String artifact, String version) throws Exception {
        if (!Files.exists(jar)) {
            return;
        }
        Path dir = groupDir.resolve(artifact).resolve(version);
        Files.createDirectories(dir);
        Files.copy(jar, dir.resolve(artifact + "-" + version + ".jar"), StandardCopyOption.REPLACE_EXISTING);
        Files.writeString(dir.resolve(artifact + "-" + version + ".pom"),
                "<project><modelVersion>4.0.0</modelVersion><groupId>aar." + group + "</groupId><artifactId>" + artifact
                        + "</artifactId><version>" + version + "</version></project>\n");
    }
}
