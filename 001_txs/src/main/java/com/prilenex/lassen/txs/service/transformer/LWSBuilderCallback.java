/*
 * Brackets a transformation with document-store work through LwsConnector. beforeTransform opens a
 * connection with the caller's session id, resolves the source hyperlink to a document, account
 * and workspace, sets file names and loads the source bytes into the transformation.
 * afterTransform uploads the result into that same account and workspace. The connector, input
 * data and search result are kept in fields between the two calls, so beforeTransform must run
 * first on the same instance.
 */
package com.prilenex.lassen.txs.service.transformer;

import com.prilenex.lassen.txs.model.FileType;
import com.prilenex.lassen.txs.model.LwsInputData;
import com.prilenex.lassen.txs.model.Transformation;
import com.prilenex.lassen.txs.util.StringUtil;
import com.prilenex.whitney.integration.beans.lws.Search;
import com.prilenex.whitney.integration.connectors.LwsConnector;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LWSBuilderCallback implements BuilderCallback {

    private static final Logger logger = LogManager.getLogger(LWSBuilderCallback.class);

    /**
     * Set by beforeTransform and read by afterTransform.
     */
    LwsConnector lws = null;
    LwsInputData lwsInput = null;
    Search sourceSearch = null;

    @Override
    public Transformation beforeTransform(Transformation transformation) throws Exception {
        String sessionID = transformation.getLwsInputData().getSessionId();
        logger.debug("sessionId:" + sessionID);
        // The connector is built with an empty settings map and authenticated only through the
        // session id. isAuthenticated is logged, not checked.
        lws = new LwsConnector(new HashMap());
        lws.setSessionId(sessionID);
        logger.debug("LWS isAuthenticated:" + lws.isAuthenticated());

        String displayMessage = "retrieving source file";
        logger.debug(displayMessage);
        transformation.setStatusDisplay(displayMessage);

        lwsInput = transformation.getLwsInputData();
        String sourceHyperlink = lwsInput.getSourceHyperlink();
        logger.info("Source Hyperlink: '" + sourceHyperlink + "'");
        // The search result supplies the document, account and workspace ids used for both the
        // download and the later upload.
        sourceSearch = lws.search(sourceHyperlink);
        transformation.setSourceFileName(sourceSearch.getResults().getDocument().getName());

        // Use the requested target name, if any, with the target type's suffix
        if (!StringUtil.isEmpty(transformation.getOptions().getTargetName())) {
            // A target name "report" with suffix ".key" gives "report.key". With no target name,
            // the existing target file name is kept.
            transformation.setTargetFileName(transformation.getOptions().getTargetName()
                    + transformation.getTargetContentType().getSuffix());
        }

        logger.info("Source search: " + sourceSearch.toString());

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Map sources are fetched with getMMap; every other type is fetched as a secondary
        // document.
        if (transformation.getSourceContentType().equals(FileType.MAP_TYPE)) {
            lws.getMMap(out, sourceSearch.getResults().getDocument().getId(), sourceSearch.getResults()
                    .getAccount().getId(), sourceSearch.getResults().getWorkspace().getId());
        } else {
            lws.getSecondaryDocument(out, sourceSearch.getResults().getDocument().getId(), sourceSearch
                    .getResults().getAccount().getId(), sourceSearch.getResults().getWorkspace().getId());
        }
        out.close();
        // The downloaded bytes become the transformation's input data for the source reader.
        transformation.setInputData(out.toByteArray());
        logger.debug("inputData stored in transformation");

        return transformation;
    }

    @Override
    public Transformation afterTransform(Transformation transformation) throws Exception {
        String displayMessage = "storing file in workspace";
        logger.debug(displayMessage);
        transformation.setStatusDisplay(displayMessage);
        // upload file to server here
        if (lws.createDocumentWithGuid(transformation.getTargetFilePath(),
                lwsInput.getTargetFileId(), transformation.getTargetFileName(), sourceSearch.getResults()
                        .getAccount().getId(), sourceSearch.getResults().getWorkspace().getId()) == null) {
            throw new Exception("Could not store new file in workspace");
        }
        logger.debug("Successful - stored in workspace " + transformation.getTargetFilePath());

        return transformation;
    }

    @Override
    public void handleStatusUpdate(Transformation transformation) throws Exception {
        // Status changes are only logged.
        logger.info("The tranformation Status has been updated." + transformation.toString());
    }

}
