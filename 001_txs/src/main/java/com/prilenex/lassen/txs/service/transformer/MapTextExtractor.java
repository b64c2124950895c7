/*
 * Pulls the topic text out of a map file. The input stream is copied into a temporary zip file,
 * because ZipFile reads from disk. The Document.xml entry is deserialised into a MindMap, whose
 * topic writes its text to out and yields the returned name. Any failure is logged, not thrown,
 * and the method then returns an empty string. A map without Document.xml also ends this way,
 * through the null mindMap.
 */
package com.prilenex.lassen.txs.service.transformer;

import com.prilenex.lassen.txs.model.xml.map.MindMap;
import com.prilenex.lassen.txs.util.ConvertUtil;
import com.prilenex.lassen.txs.util.StreamUtil;
import com.thoughtworks.xstream.XStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MapTextExtractor {
    private Logger logger = LogManager.getLogger(MapTextExtractor.class);

    public String extractText(InputStream in, OutputStream out) throws IOException {
        ZipFile zip = null;
        MindMap mindMap = null;
        File temp = null;
        String fileName = "";
        try {
            // MAPs are zip files, so we need to convert it to a zip file
            // first
            temp = File.createTempFile("source_zip", ".zip");
            logger.debug("tempFile " + temp);
            // The temp file is closed before ZipFile opens it, so the whole copy is on disk.
            try (FileOutputStream tempStream = new FileOutputStream(temp)) {
                tempStream.write(StreamUtil.getBytes(in));
            }

            zip = new ZipFile(temp);
            for (Enumeration et = zip.entries(); et.hasMoreElements();) {
                ZipEntry entry = (ZipEntry) et.nextElement();

                // Convert the XML zip entry to a MindMap
                if ("Document.xml".equalsIgnoreCase(entry.getName())) {
                    // create map bean
                    mindMap = buildMap(zip.getInputStream(entry));
                }
            }
            fileName = mindMap.getOneTopic().extractTopicText(out);
            // A null or whitespace-only name is returned as "blank".
            if (null == fileName || "".equals(fileName.trim())) {
                fileName = "blank";
            }
        } catch (Exception e) {
            logger.error(e.getMessage());
        } finally {
            // Runs on failure as well, so the zip is closed and the temp file removed.
            if (zip != null) {
                zip.close();
            }
            // Delete the tempfile
            if (temp != null) {
                temp.delete();
            }
        }
        return fileName;
    }

    private MindMap buildMap(InputStream in) {

        XStream xstream = ConvertUtil.getXStream();

        // After default XStream security is set up, only types in MindMap's package and its
        // subpackages ("**") may be created from the XML.
        XStream.setupDefaultSecurity(xstream);
        xstream.allowTypesByWildcard(new String[] { MindMap.class.getPackage().getName() + ".**" });
        xstream.processAnnotations(MindMap.class);

        MindMap mapModel = (MindMap) xstream.fromXML(in);

        logger.debug("Map topic " + mapModel.getDirty());
        return mapModel;
    }
}
