/*
 * BuilderCallback that streams transformation progress as text lines over a socket to a listener
 * on the local machine. beforeTransform opens the socket and a UTF-8 writer when a positive port
 * has been set. Each handleStatusUpdate then writes one line, and afterTransform closes the
 * writer. With no port set, nothing is opened and every update is silently ignored. Prototype
 * scope gives each transformation its own socket and writer.
 */
package com.prilenex.lassen.txs.service.transformer;

import com.prilenex.lassen.txs.model.Transformation;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.Socket;
import java.net.UnknownHostException;

import org.apache.log4j.Logger;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * <p>
 * Implementation of a {@link BuilderCallback} for tracking status of transformations using a socket stream.
 * 
 */
@Component("desktopBuilderCallback")
@Scope(value = "prototype")
public class DesktopBuilderCallback
    implements BuilderCallback {

    private static Logger logger = Logger.getLogger(DesktopBuilderCallback.class);

    private static final String SOCKET_CHAR_ENCODING = "UTF-8";

    /**
     * Zero, the default, or any negative value disables the socket entirely.
     */
    private int socketPortNumber;

    private OutputStreamWriter socketWriter;

    private Socket desktopSocket;

    @Override
    public Transformation beforeTransform(Transformation transformation)
        throws Exception {

        String host = null;
        if (socketPortNumber > 0) {
            try {
                // A null host in java.net.Socket's constructor means the loopback address, so the
                // listener must run on the same machine.
                desktopSocket = new Socket(host, socketPortNumber);
                socketWriter =
                    new OutputStreamWriter(new BufferedOutputStream(this.desktopSocket.getOutputStream()),
                        SOCKET_CHAR_ENCODING);
            } catch (UnknownHostException e) {
                logger.error("UnknownHostException " + "'" + host + "' "
                    + "while initializing Socket Connection");
                // Both failures are logged and rethrown, so a listener that is not reachable
                // aborts the transformation before any work starts.
                throw e;
            } catch (IOException e) {
                logger.error("IOException while initializing Socket Connection " + "or PrintWriter: " + e);
                throw e;
            }
        }

        return transformation;
    }

    @Override
    public Transformation afterTransform(Transformation transformation)
        throws Exception {
        // Closing the writer also closes the socket's output stream and therefore the socket.
        // Updates must therefore all be sent before this call, because the socket field stays set
        // and a later update would write to the closed writer.
        if (this.socketWriter != null) {
            socketWriter.close();

        }

        return transformation;
    }

    @Override
    public void handleStatusUpdate(Transformation transformation)
        throws Exception {

        // Updates are dropped when beforeTransform opened nothing, which is the case when no port
        // was set.
        if (this.socketWriter == null || this.desktopSocket == null || !desktopSocket.isConnected()) {
            return;
        }

        // format for info is a comma delimited stream of updates, CSV style
        StringBuilder updateStr = new StringBuilder();
        // One update is a single line, for example
        // "TransformationToken=t1,TransformationStatus=RUNNING,TransformationPercentComplete=50",
        // ended by a newline.
        updateStr.append(TRANSFORMATION_TOKEN_KEY + "=" + transformation.getTokenString() + ",");
        updateStr.append(TRANSFORMATION_STATUS_KEY + "=" + transformation.getStatus() + ",");
        updateStr.append(TRANSFORMATION_PERCENT_COMPLETE_KEY + "=" + transformation.getPercentage() + "\n");

        if (logger.isInfoEnabled()) {
            logger.info("Sending following message to socket listener: '" + updateStr);
        }

        socketWriter.write(updateStr.toString());
        // The writer sits on a BufferedOutputStream, so without a flush an update could wait in
        // the buffer until later writes or close.
        socketWriter.flush();
    }

    // -----------------------------------
    // Accessors
    // -----------------------------------
    public int getSocketPortNumber() {
        return socketPortNumber;
    }

    public void setSocketPortNumber(int socketPortNumber) {
        this.socketPortNumber = socketPortNumber;
    }

    public OutputStreamWriter getSocketOutputWriter() {
        return socketWriter;
    }

    public void setSocketOutputWriter(OutputStreamWriter socketOutputWriter) {
        this.socketWriter = socketOutputWriter;
    }

    public Socket getDesktopSocket() {
        return desktopSocket;
    }

    public void setDesktopSocket(Socket desktopSocket) {
        this.desktopSocket = desktopSocket;
    }
}
