/*
 * Builds the MindMap for a transformation from its input bytes, which hold a zipped map. The bytes
 * go to a temporary zip file. The Document.xml entry is deserialised with a restricted XStream,
 * and every other entry is kept as raw bytes keyed by its full entry name. Those bytes are
 * attached to the map as binary data so they can be written back unchanged. Unlike
 * MapTextExtractor, errors propagate to the caller.
 */
package com.prilenex.lassen.txs.service.transformer;

import com.prilenex.lassen.txs.model.xml.map.MindMap;
import com.prilenex.lassen.txs.util.ConvertUtil;
import com.thoughtworks.xstream.XStream;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.poi.openxml4j.opc.StreamHelper;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("mapTransformationSource")
@Scope("prototype")
public class MapTransformationSource extends BaseTransformationSource {
    private Logger logger = LogManager.getLogger(MapTransformationSource.class);

    @Override
    public MindMap buildMapImpl() throws Exception {
        ZipFile zip = null;
        MindMap mindMap = null;
        File temp = null;
        try {
            // MAPs are zip files, so we need to convert it to a zip file first
            temp = File.createTempFile("source_zip", ".zip");
            logger.debug("tempFile " + temp);
            // The stream must be closed before ZipFile reads the file.
            FileOutputStream tempStream = new FileOutputStream(temp);
            tempStream.write(getTransformation().getInputData());
            logger.debug("Copying " + getTransformation().getInputData() + " to " + temp.getAbsolutePath());
            tempStream.close();

            zip = new ZipFile(temp);
            // Entry name to raw bytes for every entry except Document.xml.
            Map properties = new HashMap();
            for (Enumeration et = zip.entries(); et.hasMoreElements();) {
                ZipEntry entry = (ZipEntry) et.nextElement();

                // MAP file
                if ("Document.xml".equalsIgnoreCase(entry.getName())) {
                    mindMap = buildMap(zip.getInputStream(entry));
                } else {
                    logger.debug("Saving as binary " + entry.getName());
                    // BINARY file (images, OLE objects, etc.)
                    // This will be added back in again in the same
                    // format it was in
                    properties.put(entry.getName(), getBytesFromEntry(zip.getInputStream(entry)));
                }
            }
            // Checked after the loop, so a map is rejected only when no entry matched.
            if (null == mindMap) {
                throw new NullPointerException(
                        "This map is invalid, no Document.xml found in the map contents");
            }
            // Attached only after all entries are read, so the map gets the complete set.
            mindMap.setBinaryData(properties);
        } finally {
            // Runs on both success and failure, closing the zip and deleting the temp file.
            if (zip != null) {
                zip.close();
            }
            // Delete the tempfile
            if (temp != null) {
                temp.delete();
            }
        }

        return mindMap;
    }

    private byte[] getBytesFromEntry(InputStream inputStream) throws Exception {
        // Reads the whole entry into memory.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        StreamHelper.copyStream(inputStream, bos);

        return bos.toByteArray();
    }

    private MindMap buildMap(InputStream in) throws Exception {
        XStream xstream = ConvertUtil.getXStream();

        // The same allow-list as MapTextExtractor: only types under MindMap's package may be
        // created from Document.xml.
        XStream.setupDefaultSecurity(xstream);
        xstream.allowTypesByWildcard(new String[] { MindMap.class.getPackage().getName() + ".**" });
        xstream.processAnnotations(MindMap.class);

        MindMap mapModel = (MindMap) xstream.fromXML(in);

        logger.debug("Map topic " + mapModel.getDirty());
        return mapModel;
    }
}
