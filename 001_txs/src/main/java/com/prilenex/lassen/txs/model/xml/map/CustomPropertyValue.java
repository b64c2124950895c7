/*
 * Maps the ap:CustomPropertyValue element: a Type and Format string, optional nested format
 * children, and one attribute slot per kind of value (number, integer, colour, date-time, text).
 * Nothing in this class ties Type to which slot is filled; callers set the slot they need and
 * leave the rest.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.prilenex.lassen.txs.model.converters.xstream.DateConverterExtended;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamConverter;

import java.util.Date;

@XStreamAlias("ap:CustomPropertyValue")
public class CustomPropertyValue extends BaseMapObject {
    @XStreamAlias("Type")
    @XStreamAsAttribute
    private String type;

    @XStreamAlias("Format")
    @XStreamAsAttribute
    private String format;

    /**
     * Each format child is a separate optional element; a null field is not written, so only the
     * ones set to non-null appear.
     */
    @XStreamAlias("ap:ListFormat")
    private ListFormat listFormat;

    @XStreamAlias("ap:TextFormat")
    private TextFormat textFormat;

    @XStreamAlias("ap:PercentageFormat")
    private PercentageFormat percentageFormat;

    @XStreamAlias("ap:IntegerFormat")
    private IntegerFormat integerFormat;

    /**
     * Number and Integer are primitives, so both are always written, as 0.0 and 0 when unused,
     * even on a value that holds only text or a date.
     */
    @XStreamAlias("Number")
    @XStreamAsAttribute
    private float number;

    @XStreamAlias("Integer")
    @XStreamAsAttribute
    private int integer;

    @XStreamAlias("Color")
    @XStreamAsAttribute
    private String color;

    /**
     * Reads and writes the DateTime attribute through DateConverterExtended rather than XStream's
     * default Date handling; a null date is left out.
     */
    @XStreamAlias("DateTime")
    @XStreamConverter(value = DateConverterExtended.class)
    @XStreamAsAttribute
    private Date date;

    /**
     * Plain text slot, stored and written without parsing; null leaves the attribute out.
     */
    @XStreamAlias("Text")
    @XStreamAsAttribute
    private String text;


    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public float getNumber() {
        return number;
    }

    public void setNumber(float number) {
        this.number = number;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public TextFormat getTextFormat() {
        return textFormat;
    }

    public void setTextFormat(TextFormat textFormat) {
        this.textFormat = textFormat;
    }

    public PercentageFormat getPercentageFormat() {
        return percentageFormat;
    }

    public void setPercentageFormat(PercentageFormat percentageFormat) {
        this.percentageFormat = percentageFormat;
    }

    public IntegerFormat getIntegerFormat() {
        return integerFormat;
    }

    public void setIntegerFormat(IntegerFormat integerFormat) {
        this.integerFormat = integerFormat;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public ListFormat getListFormat() {
        return listFormat;
    }

    public void setListFormat(ListFormat listFormat) {
        this.listFormat = listFormat;
    }

    public int getInteger() {
        return integer;
    }

    public void setInteger(int integer) {
        this.integer = integer;
    }
}
