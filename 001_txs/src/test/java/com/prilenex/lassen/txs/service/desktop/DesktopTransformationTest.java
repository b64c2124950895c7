/*
 * Tests drive DesktopTransformation end to end: exportMap with a real local port, a malformed
 * input, bad arguments and locales, and main with -v under a separate class loader. A reader
 * thread accepts one connection on a server socket and collects each progress line until the
 * stream closes, and the main thread joins it before checking the lines. Results are checked
 * against the converted archive's Document.xml and against the stored Transformation record,
 * fetched through a MapManager from a Spring context built from CONFIG. The helpers write inputs
 * into the per-test temporary folder, find a record by source file name and pull ids out of record
 * lists.
 */
package com.prilenex.lassen.txs.service.desktop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.prilenex.lassen.txs.model.Transformation;
import com.prilenex.lassen.txs.service.MapManager;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;
import java.util.zip.ZipFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class DesktopTransformationTest {

    /**
     * Spring XML resources on the class path; mapManager() builds a fresh context from them on
     * each call, and the record checks need a bean named mapManager in them.
     */
    static final String[] CONFIG = { "applicationContext-resources.xml", "applicationContext-service.xml",
                                     "applicationContext-dao.xml" };

    /**
     * A small .mm input: a root with two children, the first carrying a link, an icon and one
     * grandchild, so the archive check can find all four node texts and the link.
     */
    public static final String FREEMIND = "<map version=\"0.9.0\"><node ID=\"ID_1\" TEXT=\"Root topic\">"
        + "<node ID=\"ID_2\" TEXT=\"Child one\" LINK=\"http://example.com\"><icon BUILTIN=\"flag\"/>"
        + "<node ID=\"ID_3\" TEXT=\"Grandchild\"/></node><node ID=\"ID_4\" TEXT=\"Child two\"/></node></map>";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A FreeMind map becomes a .mmap, progress reaches the port, the record is kept. */
    @Test
    public void importsFreemindReportsProgressAndKeepsRecord() throws Exception {
        File in = write("import.mm", FREEMIND);
        File out = folder.newFolder("out");
        final List<String> lines = new ArrayList<String>();
        // Port 0 lets the system pick a free port, and that port number is what exportMap is told
        // to report progress to.
        final ServerSocket listener = new ServerSocket(0);
        Thread reader = new Thread(() -> {
            try (Socket s = listener.accept();
                 BufferedReader r = new BufferedReader(new InputStreamReader(s.getInputStream(), "UTF-8"))) {
                for (String line = r.readLine(); line != null; line = r.readLine()) {
                    lines.add(line);
                }
            } catch (Exception e) {
                // An exception here ends only the reader thread; the test then fails on the step
                // assertions because lines stays short.
                throw new IllegalStateException(e);
            }
        });
        reader.start();

        // Runs in this thread, so progress is written while the reader collects it; the source and
        // target types select the .mm input and the .mmap output.
        new DesktopTransformation().exportMap("", in.getPath(), out.getPath(), "mm", "mmap", listener.getLocalPort(),
            "en_US");
        // Waits at most ten seconds; once the reader has ended, join also makes its additions to
        // lines visible here.
        reader.join(10000);
        listener.close();

        String[] steps = new String[lines.size()];
        for (int i = 0; i < steps.length; i++) {
            // Each line starts with the token, which differs per run, so everything up to the
            // first comma is cut, leaving status and percentage to compare in order.
            steps[i] = lines.get(i).replaceFirst("^TransformationToken=[^,]+,", "");
        }
        assertArrayEquals(new String[] { "TransformationStatus=BUILDING_TOPICS,TransformationPercentComplete=30",
                                         "TransformationStatus=TRANSFORMING_TARGET,TransformationPercentComplete=45",
                                         "TransformationStatus=SUCCESS,TransformationPercentComplete=100" }, steps);
        // The output takes the input's name with the .mmap extension and is a zip whose
        // Document.xml holds the topic texts.
        String document = documentXml(new File(out, "import.mmap"));
        for (String text : new String[] { "Root topic", "Child one", "Grandchild", "Child two", "http://example.com" }) {
            assertTrue(text, document.contains(text));
        }

        MapManager maps = mapManager();
        Transformation record = record(maps, "import.mm");
        // The token is the text between the prefix and the first comma of the first line, e.g.
        // TransformationToken=abc,... gives abc; the stored record must carry the same token.
        String token = lines.get(0).substring("TransformationToken=".length(), lines.get(0).indexOf(','));
        assertEquals(token, record.getTokenString());
        assertEquals(Transformation.SUCCESS, record.getStatus());
        assertEquals(100, record.getPercentage());
        assertNotNull(record.getOutputData());
        assertEquals(record.getId(), maps.getTransformation(token).getId());
        // The finished record must be found by status lookup and by token, yet be absent from the
        // unfinished list.
        assertTrue(ids(maps.getTransformationByStatus(Transformation.SUCCESS)).contains(record.getId()));
        assertFalse(ids(maps.getUnfinishedTransformations()).contains(record.getId()));
    }

    /** The version comes from the manifest, read here from a folder ahead of the class path. */
    @Test
    public void printsVersionFromManifest() throws Exception {
        File manifest = new File(folder.newFolder("jar", "META-INF"), "MANIFEST.MF");
        // The blank line ends the main section; the manifest format only reads a last line that
        // ends with a newline.
        Files.write(manifest.toPath(), "Manifest-Version: 1.0\nImplementation-Version: 9.9\n\n".getBytes("UTF-8"));
        List<URL> path = new ArrayList<URL>();
        // The folder above META-INF goes first so that its manifest comes before any other on this
        // loader's path.
        path.add(manifest.getParentFile().getParentFile().toURI().toURL());
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            path.add(new File(entry).toURI().toURL());
        }
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        // With the platform loader as parent, application classes are not delegated to the class
        // path loader, so DesktopTransformation is loaded again through this path with the
        // temporary folder first.
        try (URLClassLoader loader = new URLClassLoader(path.toArray(new URL[0]), ClassLoader.getPlatformClassLoader())) {
            loader.loadClass(DesktopTransformation.class.getName()).getMethod("main", String[].class)
                .invoke(null, (Object) new String[] { "-v" });
        } finally {
            // Restored in finally so a throwing main does not leave later tests writing into the
            // buffer.
            System.setOut(console);
        }
        assertEquals("Local Transformation Version: 9.9", printed.toString("UTF-8").trim());
    }

    /** A broken input ends FAILED with its error, and no port means no listener is needed. */
    @Test
    public void brokenInputEndsFailed() throws Exception {
        File in = write("broken.mm", "this is not a map");
        // Port 0 means no progress is sent, so the test opens no socket; the output folder is the
        // temporary root.
        new DesktopTransformation().exportMap("", in.getPath(), folder.getRoot().getPath(), "mm", "mmap", 0, "en_US");

        Transformation record = record(mapManager(), "broken.mm");
        assertEquals(Transformation.FAILED, record.getStatus());
        assertNotNull(record.getCompleted());
        // A failed run must leave no .mmap next to the input.
        assertFalse(new File(folder.getRoot(), "broken.mmap").exists());
    }

    /** Too few arguments and unknown types are refused; an unsupported locale falls back to en_US. */
    @Test
    public void refusesBadArgumentsAndFallsBackToDefaultLocale() throws Exception {
        String in = write("refused.mm", FREEMIND).getPath();
        try {
            // Five arguments, ending at the locale, must be refused with an
            // IllegalArgumentException.
            DesktopTransformation.main(new String[] { in, "out", "mm", "mmap", "en_US" });
            fail("too few arguments");
        } catch (IllegalArgumentException expected) {
        }
        try {
            new DesktopTransformation().exportMap("", in, "out", "txt", "mmap", 0, "de_DE");
            fail("unknown source type");
        } catch (IllegalArgumentException expected) {
            // The locale is set from the argument even though the source type is then refused;
            // LocaleContextHolder keeps it for this thread, which is why it can be read here after
            // the call.
            assertEquals(Locale.GERMANY, LocaleContextHolder.getLocale());
        }
        try {
            new DesktopTransformation().exportMap("", in, "out", "mm", "pdf", 0, "xx_YY");
            fail("unknown target type");
        } catch (IllegalArgumentException expected) {
            // xx_YY is not supported, so the locale falls back to US English, replacing the
            // GERMANY value left by the previous call.
            assertEquals(Locale.US, LocaleContextHolder.getLocale());
        }
    }

    File write(String name, String content) throws Exception {
        File f = new File(folder.getRoot(), name);
        Files.write(f.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    /**
     * Each call builds and refreshes a new context from CONFIG; the context is not closed here.
     */
    static MapManager mapManager() {
        return (MapManager) new ClassPathXmlApplicationContext(CONFIG).getBean("mapManager");
    }

    /**
     * Returns the first stored transformation whose source file name matches, and fails the test
     * with an AssertionError when none does.
     */
    static Transformation record(MapManager maps, String sourceFileName) {
        for (Transformation t : maps.getAllTransformations()) {
            if (sourceFileName.equals(t.getSourceFileName())) {
                return t;
            }
        }
        throw new AssertionError("no record of " + sourceFileName);
    }

    static List<Long> ids(List<Transformation> transformations) {
        List<Long> ids = new ArrayList<Long>();
        for (Transformation t : transformations) {
            ids.add(t.getId());
        }
        return ids;
    }

    /**
     * The \A delimiter matches only at the start of input, so next() returns the whole
     * Document.xml entry as one string.
     */
    public static String documentXml(File map) throws Exception {
        try (ZipFile zip = new ZipFile(map);
             Scanner s = new Scanner(zip.getInputStream(zip.getEntry("Document.xml")), "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }
}
