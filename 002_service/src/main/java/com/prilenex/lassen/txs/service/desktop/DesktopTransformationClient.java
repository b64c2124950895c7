package com.prilenex.lassen.txs.service.desktop;

import com.prilenex.lassen.txs.service.transformer.playerswf.PlayerTransformation;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.zip.DataFormatException;

/**
 * This class Converts the XML content (Generic or Journal) to SWF file (PlayerTransformation).
 * 
 */
public class DesktopTransformationClient {

    /**
     * Transformation Success message
     */
    public static final String SUCCESS = "Player SWF Transformation Completed";

    /**
     * Main method for converting XML content to player SWF
     * 
     * @param params
     *            - the list of parameters
     */
    public static void main(String[] params) {

        // Five positional arguments are required: source SWF, XML data path, output SWF, PDF flag
        // and locale. A sixth argument, the port, is optional.
        if (params.length < 5) {
            throw new IllegalArgumentException("Incorrect number of arguments");
        }

        String srcSwf = params[0];
        String dataPath = params[1];
        String desSwf = params[2];
        String isPdf = params[3];
        String locale = params[4];
        // A port of 0 means no result is sent over a socket. A non-numeric sixth argument makes
        // Integer.parseInt throw NumberFormatException.
        int portNum = 0;
        if (params.length > 5) {
            portNum = Integer.parseInt(params[5]);
            if (portNum < 1) {
                throw new IllegalArgumentException("The Socket Port Number should be greater than 0.");
            }
        }

        new DesktopTransformationClient().createPlayerTransformation(srcSwf, dataPath, desSwf, isPdf, locale,
                                                                     portNum);
    }

    /**
     * Converts the XML content (Generic or Journal) to SWF file.
     * 
     * @param srcSwf
     *            - Player SWF file, taken as an input
     * @param dataPath
     *            - Input XML file
     * @param desSwf
     *            - Output SWF file
     * @param isPdf
     *            - Whether the conversion is to generate PDF file
     * @param locale
     *            - Desktop Client locale, needed for Offline HTML export
     * @param portNum
     *            - Socket port number on localhost the result message is sent to, if greater then 0.
     */
    public void createPlayerTransformation(final String srcSwf, String dataPath, final String desSwf,
                                           final String isPdf, final String locale, final int portNum) {
        String result = "";
        FileInputStream fInputStream = null;
        BufferedInputStream bufferedInputStream = null;
        try {

            // read the XML informational data from a file and build the Content document
            File xmlContentFile = new File(dataPath);
            // If the data file is not found, its path from the first separator on is appended to
            // the working directory's path from its first separator. For example, user.dir
            // "/home/u/app" with "in/map.xml" gives "/home/u/app/map.xml". Both paths must contain
            // a separator, or substring(-1) throws and the general catch reports it.
            if (!xmlContentFile.exists()) {

                String userDir = System.getProperty("user.dir");
                String prefixTillFirstFileSeparator = userDir.substring(userDir.indexOf(File.separator),
                                                                        userDir.length());

                String path = xmlContentFile.getPath();
                String afterFirstFileSeparator = path.substring(path.indexOf(File.separator), path.length());

                StringBuilder builderInputXMLFile = new StringBuilder(prefixTillFirstFileSeparator);
                builderInputXMLFile.append(afterFirstFileSeparator);
                dataPath = builderInputXMLFile.toString();
            }

            byte[] byteBuffer = new byte[(int)new File(dataPath).length()];
            fInputStream = new FileInputStream(dataPath);
            BOMStripperInputStream bomStreamer = new BOMStripperInputStream(fInputStream);
            bufferedInputStream = new BufferedInputStream(bomStreamer);
            bufferedInputStream.read(byteBuffer);
            String xmlContent = new String(byteBuffer, 0, byteBuffer.length, "UTF-8");
            bufferedInputStream.close();
            fInputStream.close();

            PlayerTransformation playerTransformation = new PlayerTransformation();
            // Boolean.valueOf gives true only for "true" in any letter case; any other text gives
            // false.
            playerTransformation.createPlayerSWF(xmlContent, srcSwf, desSwf, Boolean.valueOf(isPdf), locale);

            result = SUCCESS;

        } catch (IOException ioe) {
            ioe.printStackTrace();
            result = "Error: " + ioe.getMessage();
        } catch (DataFormatException dfe) {
            dfe.printStackTrace();
            result = "Error: " + dfe.getMessage();
        } catch (Exception e) {
            e.printStackTrace();
            result = "Error: " + e.getMessage();
        } finally {
            // The streams are closed again here to cover failures that happen before the explicit
            // closes. Closing an already closed stream has no effect.
            if (bufferedInputStream != null) {
                try {
                    bufferedInputStream.close();
                } catch (IOException ioe) {
                }
            }
            if (fInputStream != null) {
                try {
                    fInputStream.close();
                } catch (IOException ioe) {
                }
            }
        }

        // Send socket message for responding to the socket, if we have passed the port number
        if (portNum > 0) {
            try {
                // A listener must already be accepting on localhost at this port. The autoflushing
                // writer sends the line on println.
                Socket echoSocket = new Socket("localhost", portNum);
                PrintWriter out = new PrintWriter(echoSocket.getOutputStream(), true);
                out.println(result);
                out.close();
                echoSocket.close();
            } catch (UnknownHostException e) {
                e.printStackTrace();
                // A socket failure replaces the transformation result, so the console then shows
                // the socket error instead.
                result = "Error: " + e.getMessage();
            } catch (IOException e) {
                e.printStackTrace();
                result = "Error: " + e.getMessage();
            }
        }

        // Print the final transformation result, either error or success
        System.out.println(result);
    }
}
