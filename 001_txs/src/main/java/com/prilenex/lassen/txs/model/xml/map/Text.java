/*
 * Holds the content of an ap:Text element for XStream mapping. The plain text, the capitalization
 * setting and the read-only flag are written as attributes, while a default font and lists of font
 * ranges and ignore-spelling ranges give per-span details. The getters return the stored
 * references and the setters replace them without copying, so a caller that edits a returned list
 * edits this object. The font-range list is created lazily by addFontRange, so it may be null
 * until the first add or a setter call.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

@XStreamAlias("ap:Text")
public class Text extends BasicMapData {
    private static Logger logger = Logger.getLogger(Text.class);

    @XStreamAlias("PlainText")
    @XStreamAsAttribute
    private String plainText;

    @XStreamAlias("TextCapitalization")
    @XStreamAsAttribute
    private String textCapitalization;

    /*
     * Boolean
     */
    @XStreamAlias("ReadOnly")
    @XStreamAsAttribute
    private boolean readOnly;

    /*
     * example
     * <ap:Font Name="ECF" Size="24"/>
     */
    @XStreamAlias("ap:Font")
    @XStreamAsAttribute
    private Font font;

    /*
     * Example
     * <ap:FontRange Length="5" Index="17">
     */
    @XStreamImplicit(itemFieldName = "ap:FontRange")
    private List<FontRange> fontRanges;

    /*
     * <ap:IgnoreSpellingRange Index="17" Length="5">
     */
    @XStreamImplicit()
    private List<Range> ignoreSpellingRange;

    public String getPlainText() {
        return plainText;
    }

    public void setPlainText(String plainText) {
        this.plainText = plainText;
    }

    /**
     * Flag mapped from the ReadOnly attribute; it is false for an object built with new until it
     * is set.
     */
    public boolean getReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public Font getFont() {
        return font;
    }

    public void setFont(Font font) {
        this.font = font;
    }

    public List<FontRange> getFontRanges() {
        return fontRanges;
    }

    public void setFontRanges(List<FontRange> fontRanges) {
        this.fontRanges = fontRanges;
    }

    public List<Range> getIgnoreSpellingRange() {
        return ignoreSpellingRange;
    }

    public void setIgnoreSpellingRange(List<Range> ignoreSpellingRange) {
        this.ignoreSpellingRange = ignoreSpellingRange;
    }

    public String getTextCapitalization() {
        return textCapitalization;
    }

    public void setTextCapitalization(String textCapitalization) {
        this.textCapitalization = textCapitalization;
    }

    /**
     * Appends one range and creates the list on first use. No check is made, so duplicates and
     * null are stored as given.
     */
    public void addFontRange(FontRange range) {
        if (null == fontRanges) {
            fontRanges = new ArrayList<>();
        }
        fontRanges.add(range);
    }
}
