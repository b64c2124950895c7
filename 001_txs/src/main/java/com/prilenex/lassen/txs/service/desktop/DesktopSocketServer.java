/*
 * Runs a one-shot, line-based server on loopback port 4444. It accepts one client and asks for
 * five values, one prompt line and one reply line each. It then reads the named XML file as UTF-8,
 * passes everything to PlayerTransformation.createPlayerSWF, reports success or the error message,
 * and closes both sockets.
 */
package com.prilenex.lassen.txs.service.desktop;

import com.prilenex.lassen.txs.service.transformer.playerswf.PlayerTransformation;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.zip.DataFormatException;

public class DesktopSocketServer {

    public static void main(String[] args) throws IOException {

        ServerSocket serverSocket = null;

        try {
            // Binding to the loopback address makes the port reachable only from the same machine;
            // if the port cannot be bound, the process exits with status 1.
            serverSocket = new ServerSocket(4444, 50, InetAddress.getLoopbackAddress());
        } catch (IOException e) {
            System.err.println("Could not listen on port: 4444.");
            System.exit(1);
        }

        Socket clientSocket = null;
        try {
            // Blocks until a client connects; accept is called once, so only one client is ever
            // served per run.
            clientSocket = serverSocket.accept();
        } catch (IOException e) {
            System.err.println("Accept failed.");
            System.exit(1);
        }

        PrintWriter out = new PrintWriter(clientSocket.getOutputStream(), true);
        BufferedReader in = new BufferedReader(new InputStreamReader(clientSocket.getInputStream()));
        String rawFileLocation;
        String xmlToInject;
        String outputLocation;
        boolean isPdfRequest;
        String locale = "";

        // Each prompt is written before its reply is read, so the client must answer in this
        // order: raw file location, XML path, output location, PDF flag, locale.
        out.println("RAW_FILE_LOCATION");
        rawFileLocation = in.readLine();
        System.out.println("Raw File Location :: " + rawFileLocation);

        out.println("XML_TO_INJECT");
        xmlToInject = in.readLine();
        System.out.println("XML to inject :: " + xmlToInject);

        out.println("OUTPUT_LOCATION");
        outputLocation = in.readLine();
        System.out.println("Output Location :: " + outputLocation);

        // The XML or the PDF?
        out.println("IS_PDF_REQUEST");
        // Boolean.valueOf gives true only for the text true in any letter case; any other reply,
        // including null after the client closes, gives false.
        isPdfRequest = Boolean.valueOf(in.readLine());
        System.out.println("Is PDF Request :: " + isPdfRequest);

        out.println("LOCALE");
        locale = in.readLine();
        System.out.println("Locale :: " + locale);

        try {

            byte[] buffer = new byte[(int) new File(xmlToInject).length()];
            BufferedInputStream f = new BufferedInputStream(new FileInputStream(xmlToInject));
            f.read(buffer);
            f.close();
            String xmlText = new String(buffer, 0, buffer.length, "UTF-8");

            PlayerTransformation playerTransformation = new PlayerTransformation();
            playerTransformation.createPlayerSWF(xmlText, rawFileLocation, outputLocation, isPdfRequest, locale);

            // The success text has no line terminator and print does not autoflush; closing the
            // writer below flushes it.
            out.print("Player SWF Transformation Completed");
        } catch (DataFormatException e) {
            e.printStackTrace();
            out.println("Error: " + e.getMessage());

        }
        System.out.println("Socket Closed");
        out.close();
        in.close();
        clientSocket.close();
        serverSocket.close();
    }
}
