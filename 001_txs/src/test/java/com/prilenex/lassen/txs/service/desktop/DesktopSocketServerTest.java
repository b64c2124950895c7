/*
 * Runs DesktopSocketServer.main on a background thread, connects to it on localhost port 4444, and
 * answers its five prompt lines with file paths and options in a fixed order. After the server
 * reports SUCCESS, the test checks the written SWF with
 * DesktopTransformationClientTest.assertPlayerSwf.
 */
package com.prilenex.lassen.txs.service.desktop;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DesktopSocketServerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void answersPromptsAndWritesPlayerSwf() throws Exception {
        File src = folder.newFile("player.swf");
        Files.write(src.toPath(), DesktopTransformationClientTest.swf(82, 82, 1, 0));
        File xml = folder.newFile("map.xml");
        Files.write(xml.toPath(), "<map>Topic</map>".getBytes(StandardCharsets.UTF_8));
        File out = new File(folder.getRoot(), "out.swf");

        Thread server = new Thread(() -> {
            try {
                DesktopSocketServer.main(new String[0]);
            } catch (Exception e) {
                // A failure in main is rethrown unchecked on the server thread, where it does not
                // fail the test directly; the assertions below catch its effect.
                throw new IllegalStateException(e);
            }
        });
        server.start();
        Socket socket = null;
        // Retries every 50 ms while the server starts; once more than 100 attempts have been
        // refused, about five seconds, the ConnectException is rethrown.
        for (int i = 0; socket == null; i++) {
            try {
                socket = new Socket("localhost", 4444);
            } catch (java.net.ConnectException e) {
                if (i > 100) {
                    throw e;
                }
                Thread.sleep(50);
            }
        }
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
            // Autoflush sends each answer as soon as println is called; without it the server
            // would wait for input while the test waits for the next prompt.
            PrintWriter reply = new PrintWriter(socket.getOutputStream(), true);
            String[][] dialogue = { { "RAW_FILE_LOCATION", src.getPath() }, { "XML_TO_INJECT", xml.getPath() },
                                    { "OUTPUT_LOCATION", out.getPath() }, { "IS_PDF_REQUEST", "false" },
                                    { "LOCALE", "de_DE" } };
            // Each prompt must arrive in exactly this order; an unexpected line fails the
            // assertion before any answer is sent.
            for (String[] step : dialogue) {
                assertEquals(step[0], in.readLine());
                reply.println(step[1]);
            }
            assertEquals(DesktopTransformationClient.SUCCESS, in.readLine());
        } finally {
            socket.close();
        }
        // Waits at most five seconds for the server thread; join returns without failing if the
        // thread is still running.
        server.join(5000);
        // The output must hold the injected map XML and a root element carrying the PDF flag and
        // locale that were answered.
        DesktopTransformationClientTest.assertPlayerSwf(out, "<map>Topic</map>",
                                                        "<root><isPdf>false</isPdf><locale>de_DE</locale></root>");
    }
}
