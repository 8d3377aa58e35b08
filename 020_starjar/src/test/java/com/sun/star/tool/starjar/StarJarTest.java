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
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StarJarTest {

    @TempDir Path dir;

    /** runs the command in its own JVM (it ends with System.exit on failure) */
    private String run(String... args) throws Exception {
        List<String> cmd = new java.util.ArrayList<>(List.of(
                Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), StarJar.class.getName()));
        Collections.addAll(cmd, args);
        Process p = new ProcessBuilder(cmd).directory(dir.toFile()).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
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

    @Test
    void buildsJarFromFolderWithDigests() throws Exception {
        write("src/a/B.txt", "hello");
        write("src/C.txt", "c");
        write("manifest.txt", "Manifest-Version: !MANIFEST_VERSION!\nMain-Class: a.B\n\nName: src/a/B.txt\nX-Kind: text\n");
        write("filter.txt", "");
        assertTrue(run("out.jar", "manifest.txt", "filter.txt", " ", "src").contains("Ok ! -> out.jar"));
        try (JarFile jar = new JarFile(dir.resolve("out.jar").toFile())) {
            List<String> names = names(jar);
            assertEquals("META-INF/MANIFEST.MF", names.get(0));
            assertTrue(names.containsAll(List.of("src/a/B.txt", "src/C.txt")), names.toString());
            String mf = new String(jar.getInputStream(jar.getEntry("META-INF/MANIFEST.MF")).readAllBytes());
            assertTrue(mf.startsWith("Manifest-Version: 1.0\nMain-Class: a.B\n\n"), mf);
            String sha = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA").digest("hello".getBytes()));
            String md5 = Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest("hello".getBytes()));
            assertTrue(mf.contains("Name: src/a/B.txt\nX-Kind: text\nDigest-Algorithms: SHA MD5\nSHA-Digest: "
                    + sha + "\nMD5-Digest: " + md5 + "\n"), mf);
        }
    }

    @Test
    void filterDropsEntriesUnderClassPrefixes() throws Exception {
        write("classes/p/A.class", "a");
        write("classes/p/A.java", "src");
        write("lib/q/D.class", "d");
        write("filter.txt", "+ .* .*\n- p .*\\.java\n");
        run("out.jar", "-", "filter.txt", ":", "classes:lib");
        try (JarFile jar = new JarFile(dir.resolve("out.jar").toFile())) {
            assertEquals(List.of("META-INF/MANIFEST.MF", "p/A.class", "q/D.class"),
                    names(jar).stream().sorted().collect(Collectors.toList()));
        }
    }

    @Test
    void filterLineWithTooFewTokensFailsWithoutJar() throws Exception {
        write("src/a.txt", "a");
        write("bad.txt", "+ onlyone\n");
        assertTrue(run("out.jar", "-", "bad.txt", " ", "src").contains("Zeile 1: zu wenig Parameter"));
        assertFalse(new File(dir.toFile(), "out.jar").exists());
    }
}
