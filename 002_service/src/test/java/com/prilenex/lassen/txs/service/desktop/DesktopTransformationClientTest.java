/*
 * These tests run DesktopTransformationClient.main with command-line arguments while capturing
 * standard output. The inputs are small SWF files built by hand. swf() encodes a list of tag
 * types, tags() parses a file back into tags, and assertPlayerSwf checks the tag order and tag
 * bodies of the output. One test feeds a source with two type-82 tags and an XML file that starts
 * with a byte-order mark, expects success on the console and over a local socket, and expects the
 * output file; the other feeds a source with a single type-82 tag and expects an error and no
 * output file.
 */
package com.prilenex.lassen.txs.service.desktop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DesktopTransformationClientTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A minimal uncompressed SWF: header, empty frame rect, and the given tag types with one-byte bodies. */
    public static byte[] swf(int... tagTypes) {
        ByteArrayOutputStream tags = new ByteArrayOutputStream();
        for (int type : tagTypes) {
            // Type 0 gets an empty body. Every other tag gets one body byte, which is the low byte
            // of its type.
            int length = type == 0 ? 0 : 1;
            // This is the short tag header: the type goes in the upper ten bits and the length in
            // the low six bits, little-endian. For type 82, 82<<6 = 0x1480, plus length 1 gives
            // 0x1481, which is written as the bytes 0x81 and 0x14.
            tags.write(((type << 6) | length) & 0xff);
            tags.write((type << 6) >> 8);
            if (length == 1) {
                tags.write(type);
            }
        }
        byte[] body = tags.toByteArray();
        // The length counts the 8-byte file header, the 5-byte movie header and the tags.
        int length = 8 + 5 + body.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // After "FWS" and version 10 comes the 32-bit file length, with only its two low bytes
        // filled. Then a rect byte of 0 (zero-bit coordinates, so the rect takes one byte), frame
        // rate 24 as 8.8 fixed point, and frame count 1.
        out.write(new byte[] { 'F', 'W', 'S', 10, (byte)length, (byte)(length >> 8), 0, 0, 0, 0, 24, 1, 0 }, 0, 13);
        out.write(body, 0, body.length);
        return out.toByteArray();
    }

    /** Splits an uncompressed SWF into its tags, each as {type, body}, checking the file length. */
    public static List<Object[]> tags(byte[] swf) {
        assertEquals("FWS", new String(swf, 0, 3, StandardCharsets.US_ASCII));
        // Only three length bytes are compared.
        assertEquals(swf.length, (swf[4] & 0xff) | (swf[5] & 0xff) << 8 | (swf[6] & 0xff) << 16);
        List<Object[]> tags = new ArrayList<Object[]>();
        int pos = 13;
        while (pos < swf.length) {
            int header = (swf[pos] & 0xff) | (swf[pos + 1] & 0xff) << 8;
            int length = header & 0x3f;
            pos += 2;
            // A length of 0x3f marks the long form, where a 4-byte length follows; only its low
            // three bytes are read here.
            if (length == 0x3f) {
                length = (swf[pos] & 0xff) | (swf[pos + 1] & 0xff) << 8 | (swf[pos + 2] & 0xff) << 16;
                pos += 4;
            }
            tags.add(new Object[] { header >>> 6, Arrays.copyOfRange(swf, pos, pos + length) });
            pos += length;
        }
        return tags;
    }

    public static void assertPlayerSwf(File out, String xml, String settings) throws Exception {
        List<Object[]> tags = tags(Files.readAllBytes(out.toPath()));
        int[] types = new int[tags.size()];
        for (int i = 0; i < types.length; i++) {
            types[i] = (Integer)tags.get(i)[0];
        }
        // Compared with the source sequence 82, 82, 1, 0, the output is expected to have two
        // type-87 tags after the first 82 and two type-76 tags after the second.
        assertArrayEquals(new int[] { 82, 87, 87, 82, 76, 76, 1, 0 }, types);
        assertArrayEquals(binaryData(9000, "    " + xml), (byte[])tags.get(1)[1]);
        assertArrayEquals(binaryData(9001, "    " + settings), (byte[])tags.get(2)[1]);
        assertTrue(new String((byte[])tags.get(4)[1], StandardCharsets.UTF_8).contains("StandaloneBinaryHelper"));
        // Offset 2 of this body is expected to hold 0x28, the low byte of 9000.
        assertEquals(0x28, ((byte[])tags.get(4)[1])[2]);
        assertTrue(new String((byte[])tags.get(5)[1], StandardCharsets.UTF_8).contains("StandalonePdfHelper"));
    }

    private static byte[] binaryData(int id, String text) {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        // The body is a 2-byte little-endian id, four zero bytes, then the UTF-8 text. For
        // example, 9000 = 0x2328 gives the bytes 0x28 and 0x23.
        byte[] body = new byte[6 + data.length];
        body[0] = (byte)id;
        body[1] = (byte)(id >> 8);
        System.arraycopy(data, 0, body, 6, data.length);
        return body;
    }

    private String run(String... args) throws Exception {
        // System.out is swapped for a capture stream and restored in finally, so a failing main
        // still leaves the console in place.
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            DesktopTransformationClient.main(args);
        } finally {
            System.setOut(console);
        }
        return printed.toString("UTF-8").trim();
    }

    @Test
    public void composesPlayerSwfWithBomStrippedXmlAndReportsOverSocket() throws Exception {
        File src = folder.newFile("player.swf");
        Files.write(src.toPath(), swf(82, 82, 1, 0));
        File xml = folder.newFile("map.xml");
        // The BOM is written as the UTF-8 bytes EF BB BF, and the expected output XML lacks it.
        Files.write(xml.toPath(), "\uFEFF<map>Topic</map>".getBytes(StandardCharsets.UTF_8));
        File out = new File(folder.getRoot(), "out.swf");

        // Port 0 takes a free port. The listener is opened before main runs, so the client's
        // connection can wait in the backlog until it is accepted after main returns.
        try (ServerSocket listener = new ServerSocket(0)) {
            // The flag is given as "TRUE" but is expected as isPdf true in the settings, together
            // with the given locale.
            String printed = run(src.getPath(), xml.getPath(), out.getPath(), "TRUE", "fr_FR",
                                 String.valueOf(listener.getLocalPort()));
            assertEquals(DesktopTransformationClient.SUCCESS, printed);
            try (Socket socket = listener.accept()) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
                assertEquals(DesktopTransformationClient.SUCCESS, reader.readLine());
            }
        }
        assertPlayerSwf(out, "<map>Topic</map>", "<root><isPdf>true</isPdf><locale>fr_FR</locale></root>");
    }

    @Test
    public void rejectsSourceSwfWithoutTwoBinaryTags() throws Exception {
        File src = folder.newFile("plain.swf");
        // This source has only one type-82 tag.
        Files.write(src.toPath(), swf(82, 1, 0));
        File xml = folder.newFile("map.xml");
        Files.write(xml.toPath(), "<map/>".getBytes(StandardCharsets.UTF_8));
        File out = new File(folder.getRoot(), "out.swf");

        // No port argument is given; the test expects the error text on the console and no output
        // file.
        assertEquals("Error: Invalid source SWF file", run(src.getPath(), xml.getPath(), out.getPath(), "false", "en_US"));
        assertTrue(!out.exists());
    }
}
