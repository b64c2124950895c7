/*
 * Opens the transformation's input bytes as an OPC package, stores it with setPkg and hands off to
 * the subclass's buildOfficeMapImpl, which reads the package through getPkg. The package is closed
 * after the subclass returns or throws, so getPkg only gives a usable package during
 * buildOfficeMapImpl.
 */
package com.prilenex.lassen.txs.service.transformer;

import com.prilenex.lassen.txs.model.xml.map.MindMap;

import java.io.ByteArrayInputStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.poi.openxml4j.opc.OPCPackage;

public abstract class OpenOfficeTransformationSource extends BaseTransformationSource {
    private Logger logger = LogManager.getLogger(OpenOfficeTransformationSource.class);
    private OPCPackage pkg = null;

    public abstract MindMap buildOfficeMapImpl() throws Exception;

    @Override
    public MindMap buildMapImpl() throws Exception {
        ByteArrayInputStream openOfficeDocument = new ByteArrayInputStream(getTransformation().getInputData());

        logger.debug("InputStream:" + openOfficeDocument);

        OPCPackage openOfficePackage = OPCPackage.open(openOfficeDocument);
        setPkg(openOfficePackage);

        MindMap mindMap;
        try {
            mindMap = buildOfficeMapImpl();
        } catch (Exception e) {
            // Closed before rethrowing so a failing subclass does not leave the package open.
            openOfficePackage.close();
            throw e;
        }

        openOfficePackage.close();
        return mindMap;
    }

    public OPCPackage getPkg() {
        return pkg;
    }

    public void setPkg(OPCPackage pkg) {
        this.pkg = pkg;
    }
}
