/*
 * Maps the map format's font element for XStream as seven style attributes, each boxed so that
 * null means "not set". Name, size and color have getters and setters. Bold, italic, underline and
 * strikethrough have setters only, so code can set them but has no getter to read them back.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * Example: <ap:Font Name="Arial" Size="12" Color="ff000000" Bold="true"/>. Unset values stay null
 * and are not written.
 */
@XStreamAlias("ap:Font")
public class Font extends BaseMapObject {

    @XStreamAlias("Name")
    @XStreamAsAttribute
    private String name;

    /**
     * A Float rather than a string, so a fractional size such as 10.5 is kept.
     */
    @XStreamAlias("Size")
    @XStreamAsAttribute
    private Float size;

    /**
     * Kept as a raw string like the example value, not parsed into colour components.
     */
    @XStreamAlias("Color")
    @XStreamAsAttribute
    private String color;

    @XStreamAlias("Bold")
    @XStreamAsAttribute
    private Boolean bold;

    @XStreamAlias("Italic")
    @XStreamAsAttribute
    private Boolean italic;

    @XStreamAlias("Underline")
    @XStreamAsAttribute
    private Boolean underline;

    /**
     * The field is named strikeThrough, but the alias sets the XML attribute name, Strikethrough.
     */
    @XStreamAlias("Strikethrough")
    @XStreamAsAttribute
    private Boolean strikeThrough;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Float getSize() {
        return size;
    }

    public void setSize(Float size) {
        this.size = size;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setBold(Boolean bold) {
        this.bold = bold;
    }

    public void setItalic(Boolean italic) {
        this.italic = italic;
    }

    public void setUnderline(Boolean underline) {
        this.underline = underline;
    }

    public void setStrikeThrough(Boolean strikeThrough) {
        this.strikeThrough = strikeThrough;
    }
}
