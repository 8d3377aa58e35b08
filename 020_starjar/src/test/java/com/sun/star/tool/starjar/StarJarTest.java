/*
 * Writes input files, filter files and manifests into a temporary folder, runs StarJar in a child
 * JVM on them, and reads the jar it builds. The tests check the entry names, the effect of the
 * filter lines, the per-section SHA and MD5 digests in the manifest, the replacement of
 * !MANIFEST_VERSION!, the failure on a short filter line, and the failure when an input file is
 * gone. Arguments are passed as output jar, manifest (the tests pass "-" for none), filter file,
 * list separator and inputs.
 */
package com.sun.star.tool.starjar;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarFile;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StarJarTest {

    @TempDir Path dir;

    /** runs the command in its own JVM (it ends with System.exit on failure) */
    private String run(String... args) throws Exception {
        // The child runs on the same java binary and class path as the test, so it finds the
        // StarJar class under test.
        List<String> cmd = new java.util.ArrayList<>(List.of(
                Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), StarJar.class.getName()));
        Collections.addAll(cmd, args);
        // The temporary folder is the working directory, so the relative file names in the
        // arguments resolve there. Merging stderr into stdout puts all of the tool's messages into
        // the returned text.
        Process p = new ProcessBuilder(cmd).directory(dir.toFile()).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        // Exit code 255 is expected only when the filter argument is "bad.txt", and 0 in every
        // other case; the output becomes the failure message.
        assertEquals(args[2].equals("bad.txt") ? 255 : 0, p.waitFor(), out);
        return out;
    }

    private void write(String name, String text) throws Exception {
        Path f = dir.resolve(name);
        Files.createDirectories(f.getParent());
        Files.writeString(f, text);
    }

    private static List<String> names(JarFile jar) {
        return jar.stream().map(e -> e.getName()).collect(Collectors.toList());
    }

    /**
     * Builds the lines expected after a named manifest section: Base64 of the SHA and MD5 digests
     * of the text's bytes in the platform charset.
     */
    private static String digests(String text) throws Exception {
        return "Digest-Algorithms: SHA MD5\nSHA-Digest: "
                + Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA").digest(text.getBytes()))
                + "\nMD5-Digest: " + Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(text.getBytes())) + "\n";
    }

    @Test
    void buildsJarFromFolderWithDigests() throws Exception {
        write("src/a/B.txt", "hello");
        write("src/C.txt", "c");
        write("notes.txt", "notes");
        write("manifest.txt", "Manifest-Version: !MANIFEST_VERSION!\nMain-Class: a.B\n\nName: notes.txt\nX-Kind: note\n\nName: src/a/B.txt\nX-Kind: text\n");
        write("filter.txt", "");
        assertTrue(run("out.jar", "manifest.txt", "filter.txt", " ", "notes.txt", "src").contains("Ok ! -> out.jar"));
        try (JarFile jar = new JarFile(dir.resolve("out.jar").toFile())) {
            List<String> names = names(jar);
            // The manifest has to be the jar's first entry.
            assertEquals("META-INF/MANIFEST.MF", names.get(0));
            // Files found under src keep "src/" in their entry names here, unlike the folders in
            // the colon list of the next test.
            assertTrue(names.containsAll(List.of("src/a/B.txt", "src/C.txt")), names.toString());
            String mf = new String(jar.getInputStream(jar.getEntry("META-INF/MANIFEST.MF")).readAllBytes());
            assertTrue(mf.startsWith("Manifest-Version: 1.0\nMain-Class: a.B\n\n"), mf);
            // Each named section gets its digest lines appended after its own attributes, in the
            // order the sections appear: notes.txt first, then src/a/B.txt.
            assertTrue(mf.contains("Name: notes.txt\nX-Kind: note\n" + digests("notes")
                    + "\nName: src/a/B.txt\nX-Kind: text\n" + digests("hello")), mf);
        }
    }

    @Test
    void filterDropsEntriesUnderClassPrefixes() throws Exception {
        write("classes/p/A.class", "a");
        write("classes/p/A.java", "src");
        write("lib/q/D.class", "d");
        try (ZipOutputStream z = new ZipOutputStream(Files.newOutputStream(dir.resolve("lib.jar")))) {
            for (String n : List.of("readme.txt", "x/Y.class")) { z.putNextEntry(new ZipEntry(n)); z.write('y'); }
        }
        write("filter.txt", "+ .* .*\n- p .*\\.java\n- .* .*\\.txt\n");
        run("out.jar", "-", "filter.txt", ":", "classes:lib:lib.jar");
        try (JarFile jar = new JarFile(dir.resolve("out.jar").toFile())) {
            // Names are sorted because the test does not depend on the order of entries. Files
            // under classes and lib appear without the folder name, as p/A.class and q/D.class.
            assertEquals(List.of("META-INF/MANIFEST.MF", "p/A.class", "q/D.class", "x/Y.class"),
                    names(jar).stream().sorted().collect(Collectors.toList()));
        }
    }

    @Test
    void filterLineWithTooFewTokensFailsWithoutJar() throws Exception {
        write("src/a.txt", "a");
        write("bad.txt", "+ onlyone\n");
        assertTrue(run("out.jar", "-", "bad.txt", " ", "src").contains("Zeile 1: zu wenig Parameter"));
        // A bad filter line stops the run before any jar is written.
        assertFalse(new File(dir.toFile(), "out.jar").exists());
    }

    @Test
    void manifestKeepsNonAsciiTextAndSectionsAfterBlankLinesWithSpaces() throws Exception {
        write("src/a.txt", "a");
        // The line of two spaces counts as blank and so separates the sections; ü must come
        // through as UTF-8.
        write("manifest.txt", "Manifest-Version: 1.0\nX-Author: J\u00fcrgen\n  \nName: src/a.txt\nX-Kind: text\n");
        write("filter.txt", "");
        run("out.jar", "manifest.txt", "filter.txt", " ", "src");
        try (JarFile jar = new JarFile(dir.resolve("out.jar").toFile())) {
            String mf = new String(jar.getInputStream(jar.getEntry("META-INF/MANIFEST.MF")).readAllBytes(), "UTF-8");
            // The blank line comes out empty, and the named section still gets its digests.
            assertTrue(mf.startsWith("Manifest-Version: 1.0\nX-Author: J\u00fcrgen\n\nName: src/a.txt\nX-Kind: text\n" + digests("a")), mf);
        }
    }

    @Test
    void anInputFileMissingWhenWrittenFailsTheArchive() throws Exception {
        FileList files = new FileList(new java.util.Vector());
        // The element claims size 1 for a file that is not on disk, and zipFiles must fail with
        // FileNotFoundException when it tries to read it.
        files.put(new FileListElement(null, "", "gone.txt", 1, true, null, null, null, false), false);
        assertThrows(java.io.FileNotFoundException.class,
                () -> new StarJar().zipFiles(files.elements(), dir.resolve("out.jar").toString(), "-"));
    }
}
