/*
 * Creates an OOXML package with Apache POI's OPC API at the target path and leaves its contents to
 * the subclass's transformOpenOfficeDoc. That method adds parts through the addToPackage
 * overloads, and hyperlink or slide relationships through addExternalLink and addInternalLink. The
 * overloads fill templates from getTemplateFolder. When no parent part is given they use
 * mainPackagePart, and when no content type is given they use getPartBase()+id+"+xml". All of them
 * end in one method that creates the part, adds the relationship and copies the data. External
 * links that carry data are collected in externalFiles and written as files beside the package
 * after it is saved.
 */
package com.prilenex.lassen.txs.service.transformer;

import com.prilenex.lassen.txs.model.html.annotated.Link;
import com.prilenex.lassen.txs.util.PathUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.openxml4j.opc.PackagePart;
import org.apache.poi.openxml4j.opc.PackagePartName;
import org.apache.poi.openxml4j.opc.PackagingURIHelper;
import org.apache.poi.openxml4j.opc.StreamHelper;
import org.apache.poi.openxml4j.opc.TargetMode;

public abstract class OpenOfficeTransformationTarget extends BaseTransformationTarget {
    private Logger                logger        = LogManager.getLogger(OpenOfficeTransformationTarget.class);
    /**
     * Package being written; set by transformImpl before transformOpenOfficeDoc runs and closed
     * once it returns.
     */
    private OPCPackage            pkg;
    /**
     * Default parent for the overloads that take no parent part. When it is null, the final
     * addToPackage puts the relationship on the package itself.
     */
    private PackagePart           mainPackagePart;
    private List<Link>            links         = new ArrayList<Link>();
    /**
     * External links with attached bytes, filled by addExternalLink and written to disk only after
     * the package has been saved.
     */
    private List<Link>            externalFiles = new ArrayList<Link>();

    public abstract void transformOpenOfficeDoc() throws Exception;

    public abstract String getPartBase();

    public abstract String getRelationshipPartBase();

    @Override
    public void transformImpl() throws Exception {
        // Both the one-topic wrapper and its topic must be present; otherwise a
        // NullPointerException is thrown before any file is touched.
        if (getMindMap().getOneTopic() != null && getMindMap().getOneTopic().getTopic() != null) {
            File openOfficeFile = new File(getTransformation().getTargetFilePath());
            if (openOfficeFile.exists()) {
                logger.debug("Deleting existing file to re-create [" + openOfficeFile.getAbsolutePath() + "]");
                openOfficeFile.delete();
                openOfficeFile = new File(getTransformation().getTargetFilePath());
            }
            openOfficeFile.getParentFile().mkdirs();
            OPCPackage openOfficePackage = OPCPackage.create(openOfficeFile);
            setPkg(openOfficePackage);
            // Maps built from imported documents have no style group.
            setDefaultNoteFont(getMindMap().getStyleGroup() != null ? getMindMap().getStyleGroup().getNotesDefaultFont() : null);
            try {
                transformOpenOfficeDoc();
            } catch (Exception e) {
                // Released without saving, so a failed run writes no partial file.
                openOfficePackage.revert();
                throw e;
            }
            logger.debug("Saving output [" + getTransformation().getTargetFilePath() + "]");
            // Closing writes the package to the target file.
            openOfficePackage.close();

            if (!externalFiles.isEmpty()) {
                String attachmentFolder = PathUtil.getPathForAttachment(getTransformation().getTargetFilePath());

                // Use the location of the zip file being created
                attachmentFolder = getTransformation().getFilePath() + "/" + attachmentFolder;

                File directory = new File(attachmentFolder);
                // mkdir creates only the last folder level; if the folder still does not exist,
                // the method returns without writing attachments, after the package has already
                // been saved.
                directory.mkdir();
                if (!directory.exists()) {
                    return;
                }

                for (Link f : externalFiles) {

                    // Make sure the path is available for the attachment.
                    String attachmentPath = attachmentFolder + "/" + f.getLinkName();
                    File attachment = new File(attachmentPath);
                    // Names that resolve outside the folder, such as "../x.pdf", are skipped with
                    // a warning.
                    if (!isInsideDirectory(directory, attachment)) {
                        logger.warn("Skipping attachment with name outside of [" + directory.getAbsolutePath() + "]: " + f.getLinkName());
                        continue;
                    }

                    // Write the file out to the path
                    if (!attachment.exists()) {
                        // An existing file with the same name is left alone, so the first link
                        // written under a name wins. The bytes are copied in one read because
                        // available() on a ByteArrayInputStream is the full remaining length.
                        ByteArrayInputStream bis = new ByteArrayInputStream(f.getExternalLinkData());
                        FileOutputStream fos = new FileOutputStream(attachmentPath);
                        byte[] b = new byte[bis.available()];
                        bis.read(b);
                        fos.write(b);
                        fos.close();
                    }
                }
            }
        } else {
            throw new NullPointerException("Main topic for map is null");
        }
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links. The separator appended to
     * the base stops a sibling such as "attach2" from matching the folder "attach".
     */
    private static boolean isInsideDirectory(File directory, File file) throws IOException {
        String base = directory.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * Adds a hyperlink relationship to the part when the link is external.
     *
     * @param slidePart part that receives the relationship
     * @param link the link to add
     */
    public void addExternalLink(PackagePart slidePart, Link link) {

        logger.debug("Adding link " + link);

        if (link.isExternal()) {
            // Curly braces are removed, the "&amp;" that Link.initializeMap wrote into the url is
            // undone, and only spaces are encoded, so the target stays an absolute URL.
            String encodedURI = link.getLinkUrl().replaceAll("[{}]", "").replace("&amp;", "&").replaceAll(" ", "%20");

            // Registered under the link's reference id, so the part's XML must use the same id to
            // point at this hyperlink.
            slidePart.addExternalRelationship(encodedURI, "http://schemas.openxmlformats.org/officeDocument/2006/relationships/hyperlink",
                    link.getLinkReferenceId());

            // Only external links with data are queued as attachments; a link with a plain URL
            // adds just the relationship.
            if (link.getExternalLinkData() != null) {
                externalFiles.add(link);
            }
        }
    }

    /**
     * Adds a slide relationship to the part when the link is internal.
     *
     * @param slidePart part that receives the relationship
     * @param link the link to add
     */
    public void addInternalLink(PackagePart slidePart, Link link, PackagePartName partName) {
        logger.debug("Adding link " + link);

        // Both link methods check isExternal, so calling both on one link adds exactly one
        // relationship of the matching kind.
        if (!link.isExternal()) {
            slidePart.addRelationship(partName, TargetMode.INTERNAL, "http://schemas.openxmlformats.org/officeDocument/2006/relationships/slide",
                    link.getLinkReferenceId());
        }
    }

    public OPCPackage getPkg() {
        return pkg;
    }

    public void setPkg(OPCPackage pkg) {
        this.pkg = pkg;
    }

    public PackagePart getMainPackagePart() {
        return mainPackagePart;
    }

    public void setMainPackagePart(PackagePart mainPackagePart) {
        this.mainPackagePart = mainPackagePart;
    }

    public PackagePart addToPackage(String partName, String relId, Map<String, String> map) throws Exception {
        // Example: relId "theme" reads the template getTemplateFolder()+"theme.xml", fills it from
        // map, and links it to mainPackagePart as "rIdtheme" with content type
        // getPartBase()+"theme+xml".
        return addToPackage(getTemplateFolder() + relId + ".xml", partName, "rId" + relId, relId, map);
    }

    public PackagePart addToPackage(String partName, String relId) throws Exception {
        // Same naming as above, but without a value map the template stream is copied without
        // substitution, through the overloads down to the default parent and content type.
        return addToPackage(getTemplateFolder() + relId + ".xml", partName, relId);
    }

    public PackagePart addToPackage(String url, String partName, String relId) throws Exception {
        return addToPackage(url, partName, "rId" + relId, relId);
    }

    public PackagePart addToPackage(String url, String partName, String relId, String id) throws Exception {
        return addToPackage(getTemplateFile(url), partName, relId, id);
    }

    public PackagePart addToPackage(PackagePart parent, String url, String partName, String relId, String id) throws Exception {
        return addToPackage(parent, getTemplateFile(url), partName, relId, id);
    }

    public PackagePart addToPackage(PackagePart parent, String url, String partName, String relId, String id, String ct) throws Exception {
        return addToPackage(parent, getTemplateFile(url), partName, relId, id, ct);
    }

    public PackagePart addToPackage(InputStream data, String partName, String relId, String id) throws Exception {
        return addToPackage(getMainPackagePart(), data, partName, relId, id);
    }

    public PackagePart addToPackage(InputStream data, String partName, String relId, String id, String ct) throws Exception {
        return addToPackage(getMainPackagePart(), data, partName, relId, id, ct);
    }

    public PackagePart addToPackage(PackagePart parent, InputStream data, String partName, String relId, String id) throws Exception {
        // Default content type: for id "slide" it is getPartBase()+"slide+xml".
        return addToPackage(parent, data, partName, relId, id, getPartBase() + id + "+xml");
    }

    public PackagePart addToPackage(String url, String partName, String relId, String id, Map<String, String> map) throws Exception {
        return addToPackage(getMainPackagePart(), url, partName, relId, id, getPartBase() + id + "+xml", map);
    }

    public PackagePart addToPackage(String url, String partName, String relId, String id, String ct, Map<String, String> map) throws Exception {
        return addToPackage(getMainPackagePart(), url, partName, relId, id, ct, map);
    }

    public PackagePart addToPackage(PackagePart parent, String url, String partName, String relId, String id, Map<String, String> map) throws Exception {
        return addToPackage(parent, url, partName, relId, id, getPartBase() + id + "+xml", map);
    }

    public PackagePart addToPackage(PackagePart parent, String url, String partName, String relId, String id, String ct, Map<String, String> map)
            throws Exception {
        // Need to replace the values in the template we are going to write here (title, notes, relationship
        // ids, etc.):
        String content = getFileFragment(url, map);

        // The filled template is stored as UTF-8 bytes.
        return addToPackage(parent, new ByteArrayInputStream(content.getBytes("UTF-8")), partName, relId, id, ct);
    }

    /**
     * Every overload ends here: it creates the part, adds the relationship of type
     * getRelationshipPartBase()+id under relId, and copies the data in.
     */
    public PackagePart addToPackage(PackagePart parent, InputStream data, String partName, String relId, String id, String ct) throws Exception {
        PackagePartName name = PackagingURIHelper.createPartName(partName);

        // A part name already in the package is not created again; the parent is returned instead
        // of a new part, so adding the same template twice yields the parent on the second call.
        if (getPkg().containPart(name)) {
            logger.debug("Skipping part " + name + " because it is alreay in the package.");
            return parent;
        }

        PackagePart part = getPkg().createPart(name, ct);

        if (data == null) {
            throw new NullPointerException("Incoming input stream is null for " + name);
        }

        OutputStream outStream = part.getOutputStream();

        // With a null parent, the relationship goes on the package root rather than on a part.
        if (parent != null) {
            logger.debug("Adding relationship " + name + " to " + parent.getPartName() + " ct: " + ct + ", rId " + relId);
            parent.addRelationship(name, TargetMode.INTERNAL, getRelationshipPartBase() + id, relId);
        } else {
            getPkg().addRelationship(name, TargetMode.INTERNAL, getRelationshipPartBase() + id, relId);
        }
        // Both the caller's input stream and the part's output stream are closed after the copy.
        StreamHelper.copyStream(data, outStream);
        data.close();
        outStream.close();

        return part;
    }
}
