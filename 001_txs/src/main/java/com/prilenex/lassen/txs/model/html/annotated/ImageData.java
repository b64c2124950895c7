/*
 * Models an img element, built from an HTML node's attributes or from an attachment. It holds the
 * image bytes or stream and a package location, and initializeMap writes raw and clamped sizes,
 * their extents multiplied by 9525, and ids into the map for the image.xml and image_ref.xml
 * templates. Width and height start at 400 and change only through non-empty attributes or
 * setters.
 */
package com.prilenex.lassen.txs.model.html.annotated;

import com.prilenex.lassen.txs.annotation.NamedHtmlElement;
import com.prilenex.lassen.txs.model.html.EmbeddedElementAction;
import com.prilenex.lassen.txs.model.html.HtmlAttachment;
import com.prilenex.lassen.txs.model.html.HtmlNode;
import com.prilenex.lassen.txs.util.StringUtil;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Image
 * 
 * 
 */
@NamedHtmlElement(value = "img")
public class ImageData extends BaseHtmlElement {

    /**
     * Stays empty unless the node has a non-empty src attribute.
     */
    private String src = "";
    private String align = "bottom";
    /**
     * Default size, kept when the node gives no width or height and when the image is built from
     * an attachment.
     */
    private int width = 400;
    private int height = 400;
    /**
     * Set true for any non-empty border attribute, whatever its value.
     */
    private boolean border;
    private String alt;
    private String packageUri;
    private String referenceId;
    private int id;
    private byte[] bytes;
    private String suffix = ".png";
    /**
     * Created from bytes by getInputStream when it has not been set directly.
     */
    private InputStream inputStream = null;
    private String contentType = "image/png";

    public static int EMU_TO_PIXEL = 9525;
    /**
     * Slide sizes are clamped to at most 530 wide and 490 high.
     */
    private static int SLIDE_MAX_WIDTH = 530;
    private static int SLIDE_MAX_HEIGHT = 490;

    private static Logger logger = Logger.getLogger(ImageData.class);

    /**
     * Copies only package location, suffix and content type; size stays 400 by 400 and src stays
     * empty.
     */
    public static ImageData buildImageData(HtmlAttachment attachment) {
        final ImageData data = new ImageData();
        data.setPackageUri(attachment.getPackageUri());
        data.setSuffix(attachment.getSuffix());
        data.setContentType(attachment.getContentType());
        return data;
    }

    public static ImageData buildImageData(HtmlNode node) {
        // Returns null for a null node instead of an empty image.
        if (node == null) {
            return null;
        }

        final ImageData data = new ImageData();

        if (!StringUtil.isEmpty(node.getAttribute("src"))) {
            data.setSrc(node.getAttribute("src"));
        }

        if (!StringUtil.isEmpty(node.getAttribute("align"))) {
            data.setAlign(node.getAttribute("align"));
        }

        if (!StringUtil.isEmpty(node.getAttribute("alt"))) {
            data.setAlt(node.getAttribute("alt"));
        }

        if (!StringUtil.isEmpty(node.getAttribute("width"))) {
            data.setWidth(StringUtil.toInt(node.getAttribute("width")));
        }

        if (!StringUtil.isEmpty(node.getAttribute("height"))) {
            data.setHeight(StringUtil.toInt(node.getAttribute("height")));
        }

        if (!StringUtil.isEmpty(node.getAttribute("border"))) {
            data.setBorder(true);
        }

        return data;
    }

    @Override
    public Map<String, String> initializeMap() {
        getMap().put("image-width", String.valueOf(getWidth()));
        getMap().put("image-height", String.valueOf(getHeight()));

        int width = getWidth();
        int height = getHeight();

        // Each axis is clamped on its own, so the aspect ratio can change; for example, 800 by 300
        // becomes 530 by 300.
        if (width > SLIDE_MAX_WIDTH) {
            width = SLIDE_MAX_WIDTH;
        }
        if (height > SLIDE_MAX_HEIGHT) {
            height = SLIDE_MAX_HEIGHT;
        }

        getMap().put("image-width-slide", String.valueOf(width));
        getMap().put("image-height-slide", String.valueOf(height));

        // Extents use the unclamped size: 400 pixels give 400 * 9525 = 3810000.
        getMap().put("image-width-cx", String.valueOf(getWidth() * EMU_TO_PIXEL));
        getMap().put("image-height-cy", String.valueOf(getHeight() * EMU_TO_PIXEL));

        // Slide extents use the clamped size: a width of 800 gives 530 * 9525 = 5048250.
        getMap().put("image-width-slide-cx", String.valueOf(width * EMU_TO_PIXEL));
        getMap().put("image-height-slide-cy", String.valueOf(height * EMU_TO_PIXEL));

        // If referenceId was never set, the map holds null under image-reference.
        getMap().put("image-reference", this.getReferenceId());
        getMap().put("image-id", String.valueOf(this.getId()));
        // For example, id 3 gives image-id 3 and image-pict-id 30.
        getMap().put("image-pict-id", String.valueOf(this.getId() * 10));
        return getMap();
    }

    @Override
    public String toString() {
        String str = this.getSrc() + " - " + this.getReferenceId() + " - packageURI: " + this.getPackageUri();
        // The byte count is appended only when bytes are present.
        if (getBytes() != null) {
            str += " - bytes size " + getBytes().length;
        }
        return str;
    }

    @Override
    public String getTemplateLayout() {
        return "image.xml";
    }

    @Override
    public String getTemplateReferenceLayout() {
        return "image_ref.xml";
    }

    /**
     * @return the src
     */
    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    /**
     * @return the align
     */
    public String getAlign() {
        return align;
    }

    public void setAlign(String align) {
        this.align = align;
    }

    /**
     * @return the width
     */
    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * @return the height
     */
    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * @return the border
     */
    public boolean isBorder() {
        return border;
    }

    public void setBorder(boolean border) {
        this.border = border;
    }

    /**
     * @return the alt
     */
    public String getAlt() {
        return alt;
    }

    public void setAlt(String alt) {
        this.alt = alt;
    }

    /**
     * @return the packageURI
     */
    public String getPackageUri() {
        return packageUri;
    }

    public void setPackageUri(String packageUri) {
        this.packageUri = packageUri;
    }

    /**
     * @return the referenceId
     */
    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    /**
     * @return the id
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * @return the bytes
     */
    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * @return the suffix
     */
    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    /**
     * @return the contentType
     */
    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * @return the inputStream
     */
    public InputStream getInputStream() {
        // Built once and cached; later calls return the same, possibly already read, stream, and
        // setting new bytes afterwards does not replace it.
        if (inputStream == null && bytes != null) {
            inputStream = new ByteArrayInputStream(bytes);
        }
        return inputStream;
    }

    /**
     * A stream set here is returned as is, and bytes are then not used by getInputStream.
     */
    public void setInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    @Override
    public String getTagName() {
        return "img";
    }

    @Override
    public EmbeddedElementAction getEmbeddedAction() {
        return EmbeddedElementAction.IGNORE;
    }
}
