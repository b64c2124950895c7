/*
 * Turns a mapped Attachment into an HTML attachment element and supplies the values its layout
 * templates need. buildAttachment takes the file-name extension and derives the suffix, content
 * type, program id and the display and external-file flags from it. The reference, shape, object
 * and image ids are not set by buildAttachment and must be assigned through setters. initializeMap
 * then copies them into the map inherited from BaseHtmlElement, so call it only after those
 * setters have run.
 */
package com.prilenex.lassen.txs.model.html;

import com.prilenex.lassen.txs.model.html.annotated.BaseHtmlElement;
import com.prilenex.lassen.txs.model.html.annotated.ImageData;
import com.prilenex.lassen.txs.model.xml.map.Attachment;

import java.util.Map;

import org.apache.log4j.Logger;

public class HtmlAttachment extends BaseHtmlElement {
    private static Logger logger = Logger.getLogger(HtmlAttachment.class);

    private String referenceId;
    private String shapeId;
    private String packageUri;
    private String fileName;
    private String suffix;
    private String contentType;
    private String programId;
    private ImageData imageData;
    private String objectId;
    /**
     * buildAttachment leaves this false for every suffix, because the defaults and the .png and
     * .jpg branches all set it to false.
     */
    private boolean displayDirectly;
    /**
     * buildAttachment sets this to false only for .doc and .docx; every other file is marked as an
     * external file.
     */
    private boolean asExternalFile;

    /**
     * The attachment's file name must not be null, because lastIndexOf is called on it directly.
     */
    public static HtmlAttachment buildAttachment(Attachment attachment) {
        HtmlAttachment out = new HtmlAttachment();
        out.setPackageUri(attachment.getUri());
        out.setFileName(attachment.getFileName());

        // The last dot is used, so "report.v2.docx" yields ".docx"; the suffix keeps its dot, and
        // a name with no dot leaves it empty and falls through to the defaults.
        int index = attachment.getFileName().lastIndexOf(".");
        String suffix = "";
        if (index > -1) {
            suffix = attachment.getFileName().substring(index);
        }
        out.setSuffix(suffix);
        out.setProgramId("Content");

        // Set defaults for non compatable types
        out.setDisplayDirectly(false);
        out.setAsExternalFile(true);
        out.setContentType("text/html");

        // The matching is case-sensitive, so ".DOCX" or ".jpeg" get the defaults and not these
        // branches.
        if (".docx".equals(suffix)) {
            out.setProgramId("Word.Document.12");
            out.setContentType("application/vnd.openxmlformats-officedocument.wordprocessingml.document");
            out.setSuffix(".docx");
            out.setAsExternalFile(false);
        } else if (".doc".equals(suffix)) {
            out.setContentType("application/vnd.ms-word");
            out.setProgramId("Word.Document.8");
            out.setSuffix(".doc");
            out.setAsExternalFile(false);
        } else if (".png".equals(suffix)) {
            out.setContentType("image/png");
            out.setSuffix(".png");
            out.setDisplayDirectly(false);
            out.setAsExternalFile(true);
        } else if (".jpg".equals(suffix)) {
            out.setContentType("image/jpeg");
            out.setSuffix(".jpg");
            out.setDisplayDirectly(false);
            out.setAsExternalFile(true);
        }
        return out;
    }

    /**
     * Get layout template file name for the element.
     */
    @Override
    public String getTemplateLayout() {
        return "attachment.xml";
    }

    /**
     * Get template file name for the element reference
     */
    @Override
    public String getTemplateReferenceLayout() {
        return "attachment_ref.xml";
    }

    /**
     * Populates data into the returning Map that will be used by the velocity template
     */
    @Override
    public Map<String, String> initializeMap() {
        // The values are written into the inherited map, so earlier keys stay unless overwritten;
        // the ids are stored as they are, even when never set.
        getMap().put("attachment-ref", getReferenceId());
        getMap().put("shape-id", getShapeId());
        getMap().put("program-id", getProgramId());
        getMap().put("object-id", getObjectId());
        // "image-ref" is added only when image data is attached, so templates must allow for its
        // absence.
        if (getImageData() != null) {
            getMap().put("image-ref", this.imageData.getReferenceId());
        }
        return getMap();
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public String getPackageUri() {
        return packageUri;
    }

    public void setPackageUri(String packageUri) {
        this.packageUri = packageUri;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getShapeId() {
        return shapeId;
    }

    public void setShapeId(String shapeId) {
        this.shapeId = shapeId;
    }

    public ImageData getImageData() {
        return imageData;
    }

    public void setImageData(ImageData imageData) {
        this.imageData = imageData;
    }

    public boolean isDisplayDirectly() {
        return displayDirectly;
    }

    public void setDisplayDirectly(boolean displayDirectly) {
        this.displayDirectly = displayDirectly;
    }

    public boolean isAsExternalFile() {
        return asExternalFile;
    }

    public void setAsExternalFile(boolean asExternalFile) {
        this.asExternalFile = asExternalFile;
    }

    @Override
    public String toString() {
        return "ref: " + this.getReferenceId() + ", file: " + this.getFileName();
    }

    /**
     * The element carries no inline data of its own.
     */
    public String getElementData() {
        return null;
    }

    @Override
    public String getTagName() {
        return "";
    }

    @Override
    public EmbeddedElementAction getEmbeddedAction() {
        return EmbeddedElementAction.IGNORE;
    }
}
