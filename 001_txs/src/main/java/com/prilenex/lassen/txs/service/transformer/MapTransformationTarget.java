/*
 * Writes the mind map as a zip archive with the ".mmap" suffix. transformImpl deletes any old
 * target file and opens a MappedZipOutputStream on it. It then adds Document.xml, filled from a
 * template with the XStream-serialized topic and relationships, followed by four XSD templates, a
 * bin placeholder and each binary-data entry whose key starts with "bin/". Every entry goes
 * through the addEntry overloads, which end in the InputStream form: it compresses the bytes
 * itself and writes them raw into the shared zipPackage field, so addEntry needs the stream that
 * transformImpl opens.
 */
package com.prilenex.lassen.txs.service.transformer;

import com.prilenex.lassen.txs.model.xml.map.OneTopic;
import com.prilenex.lassen.txs.model.xml.map.Relationships;
import com.prilenex.lassen.txs.util.MappedZipOutputStream;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.dom4j.Element;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component ("mapTransformationTarget")
@Scope ("prototype")
public class MapTransformationTarget extends BaseTransformationTarget {
    private static Logger             logger = LogManager.getLogger(MapTransformationTarget.class);

    // Archive stream opened by transformImpl and used by every addEntry call; it is null until
    // transformImpl runs and is closed at the end of it.
    MappedZipOutputStream             zipPackage;

    // Read chunk size of 512 bytes used while feeding an entry into the compressor.
    static final int                  BUFFER = 0x200;

    @Override
    public void transformImpl() throws Exception {
        String outputFile = getTransformation().getTargetFilePath();
        File mindMapFile = new File(outputFile);
        // An existing archive is deleted so the output holds only the entries written below.
        if (mindMapFile.exists()) {
            logger.debug("Deleting existing file to re-create [" + mindMapFile.getAbsolutePath() + "]");
            mindMapFile.delete();
            mindMapFile = new File(outputFile);
        }
        // Creates missing parent folders so the FileOutputStream can open the target path.
        mindMapFile.getParentFile().mkdirs();
        zipPackage = new MappedZipOutputStream(new FileOutputStream(mindMapFile));

        Map<String, String> valueMap = new HashMap<String, String>();
        // One XStream instance is reused: OneTopic annotations are processed first, and
        // Relationships annotations only when the map has relationships.
        XStream xstream = new XStream(new DomDriver());
        xstream.processAnnotations(OneTopic.class);
        valueMap.put("topic-data", xstream.toXML(getMindMap().getOneTopic()));
        // Starts empty so the value map always holds a relationship-data key, even for a map
        // without relationships.
        String relationshipXML = "";
        if (null != getMindMap().getRelationships()) {
            xstream.processAnnotations(Relationships.class);
            relationshipXML = xstream.toXML(getMindMap().getRelationships());
        }
        valueMap.put("relationship-data", relationshipXML);
        // Document.xml is the only template read with a value map; the XSDs and the placeholder
        // below are read with null.
        String document = getFileFragment(getTemplateFolder() + File.separator + "Document.xml", valueMap);
        addEntry("Document.xml", document);

        // Add various XSD files:
        String applicationXSD = getFileFragment(getTemplateFolder() + File.separator + "MindManagerApplication.xsd",
                null);
        addEntry("xsd/MindManagerApplication.xsd", applicationXSD);
        String coreXSD = getFileFragment(getTemplateFolder() + File.separator + "MindManagerCore.xsd", null);
        addEntry("xsd/MindManagerCore.xsd", coreXSD);
        String deltaXSD = getFileFragment(getTemplateFolder() + File.separator + "MindManagerDelta.xsd", null);
        addEntry("xsd/MindManagerDelta.xsd", deltaXSD);
        String primitiveXSD = getFileFragment(getTemplateFolder() + File.separator + "MindManagerPrimitive.xsd", null);
        addEntry("xsd/MindManagerPrimitive.xsd", primitiveXSD);

        // Place holder entry for the bin folder
        String placeHolder = getFileFragment(getTemplateFolder() + File.separator + "empty.txt", null);
        addEntry("bin/empty.txt", placeHolder);

        // Also add in binary data:
        Map<String, byte[]> binaryData = getMindMap().getBinaryData();
        // Only keys under "bin/" are copied; for example "bin/img1.png" is added while
        // "images/a.png" is skipped.
        if (!binaryData.isEmpty()) {
            for (String binaryPath : binaryData.keySet()) {
                if (binaryPath.startsWith("bin/")) {
                    addEntry(binaryPath, binaryData.get(binaryPath));
                }
            }
        }

        logger.debug("Saving output [" + outputFile + "]");
        zipPackage.close();
    }

    @Override
    public String getTemplateFolder() {
        return "templates" + File.separator + "map";
    }

    @Override
    public String getTargetSuffix() {
        return ".mmap";
    }

    // The archive is built from whole template files, so there is no per-line editing and this
    // returns null.
    public Element addLine(Element part, String xPathExpr, String value) {
        // Do nothing -- using whole-file only
        return null;
    }

    public void addEntry(String entryName, String entryContent) throws IOException {
        // Strings are stored as their UTF-8 bytes.
        addEntry(entryName, entryContent.getBytes("UTF-8"));
    }

    public void addEntry(String entryName, byte[] entryContent) throws IOException {
        ByteArrayInputStream inputStream = new ByteArrayInputStream(entryContent);
        addEntry(entryName, inputStream);
        inputStream.close();
    }

    // Compresses the whole stream into memory with the package's deflater while tracking the
    // CRC-32 and the uncompressed size, so the entry header can carry final sizes before the
    // compressed bytes are copied in unchanged.
    public void addEntry(String entryName, InputStream entryContent) throws IOException {
        byte[] data = new byte[BUFFER];
        int count;
        int size = 0;
        ByteArrayOutputStream compressedEntry = new ByteArrayOutputStream();
        DeflaterOutputStream deflaterOutputStream = new DeflaterOutputStream(compressedEntry, zipPackage.getDeflater());

        CRC32 crc = new CRC32();
        // read returns -1 at end of stream; the loop also stops on a zero-byte read.
        while ((count = entryContent.read(data, 0, BUFFER)) > 0) {
            deflaterOutputStream.write(data, 0, count);
            crc.update(data, 0, count);
            size += count;
        }

        ZipEntry entry = new ZipEntry(entryName);
        // Content of zero bytes writes no entry at all, so an empty template never appears in the
        // archive.
        if (size > 0) {
            // Closing finishes the deflated data so compressedEntry.size() is final before it is
            // set as the compressed size.
            deflaterOutputStream.close();

            entry.setSize(size);
            entry.setCompressedSize(compressedEntry.size());
            entry.setCrc(crc.getValue());

            zipPackage.putNextEntry(entry);

            // MappedZipOutputStream can turn off its CRC checks; the already compressed data is written directly.
            entry.setCrc(0L);
            zipPackage.writeDirect(compressedEntry.toByteArray(), 0, compressedEntry.size());

            zipPackage.closeEntry();
            // Restores the real checksum on the entry object after the raw write.
            entry.setCrc(crc.getValue());
        }
        compressedEntry.close();
    }

    // Writes a zip entry with no data under the given name; in the zip format a name ending in "/"
    // marks a folder.
    @SuppressWarnings ("unused")
    private void addDirectory(String directoryName) throws IOException {
        ZipEntry e = new ZipEntry(directoryName);

        zipPackage.putNextEntry(e);
        zipPackage.closeEntry();
    }
}
