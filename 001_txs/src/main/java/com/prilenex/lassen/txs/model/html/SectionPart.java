package com.prilenex.lassen.txs.model.html;

/**
 * One piece of a node's mixed text, in document order: either plain text, or a placeholder for the
 * child node whose node id equals the placeholder id (see HtmlNode.getMatchingChild).
 */
public class SectionPart {
    private String value;
    private String placeHolderId;

    /**
     * A null placeHolderId makes a plain text part.
     */
    public SectionPart(String value, String placeHolderId) {
        this.value = value;
        this.placeHolderId = placeHolderId;
    }

    public String getValue() {
        return value;
    }

    public String getPlaceHolderId() {
        return placeHolderId;
    }

    public boolean isPlaceholder() {
        return placeHolderId != null;
    }
}
