/*
 * Shared base for text containers such as Link and Paragraph. It holds the element's own text
 * value plus optional ghost text, breaks, a date-time, and implicit lists of spans, merge field
 * refs, merge fields, crbrs and selection markers. getAllText joins the value, the date-time text,
 * span text and merge-field-ref text into one string. It reads the lists through their getters, so
 * when a subclass overrides those accessors, as Paragraph does, the overrides decide which lists
 * are collected.
 */
package com.prilenex.lassen.txs.model.xml.pages;

import com.prilenex.lassen.txs.model.converters.xstream.TextNodeConverter;
import com.prilenex.lassen.txs.model.xml.TextNode;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

/**
 * Names TextNodeConverter as this type's XStream converter; Link and Paragraph repeat the same
 * annotation.
 */
@XStreamConverter(TextNodeConverter.class)
public class PagesContainerNode extends PagesNode implements TextNode {
    @XStreamAlias("sf:ghost-text")
    private String ghostText;

    @XStreamAlias("sf:ghost-text-ref")
    private String ghostTextRef;

    @XStreamAlias("sf:br")
    private Break br;

    @XStreamAlias("sf:sectbr")
    private SectBr sectBr;

    /**
     * Starts as an empty list, while every other list field here starts null; Paragraph hides this
     * field with its own spans field and overrides the accessors.
     */
    @XStreamImplicit
    private List<Span> spans = new ArrayList<Span>();

    @XStreamAlias("sf:date-time")
    private DateTime dateTime;

    /**
     * Starts null, so getAllText guards it; Paragraph hides it with a field of the same name.
     */
    @XStreamImplicit
    private List<MergeFieldRef> mergeFieldRef;

    @XStreamImplicit
    private List<MergeField> mergeFields;

    @XStreamImplicit
    private List<Crbr> crbrs;

    @XStreamImplicit
    private List<SelectionStart> selectionStarts;

    @XStreamImplicit
    private List<SelectionEnd> selectionEnds;

    private String value;

    public Break getBr() {
        return br;
    }

    public void setBr(Break br) {
        this.br = br;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public void setValue(String text) {
        this.value = text;
    }

    public SectBr getSectBr() {
        return sectBr;
    }

    public void setSectBr(SectBr sectBr) {
        this.sectBr = sectBr;
    }

    public List<Span> getSpans() {
        return spans;
    }

    public void setSpans(List<Span> spans) {
        this.spans = spans;
    }

    public String getGhostText() {
        return ghostText;
    }

    public void setGhostText(String ghostText) {
        this.ghostText = ghostText;
    }

    public String getGhostTextRef() {
        return ghostTextRef;
    }

    public void setGhostTextRef(String ghostTextRef) {
        this.ghostTextRef = ghostTextRef;
    }

    public DateTime getDateTime() {
        return dateTime;
    }

    public void setDateTime(DateTime dateTime) {
        this.dateTime = dateTime;
    }

    public List<MergeFieldRef> getMergeFieldRef() {
        return mergeFieldRef;
    }

    public void setMergeFieldRef(List<MergeFieldRef> mergeFieldRef) {
        this.mergeFieldRef = mergeFieldRef;
    }

    public List<MergeField> getMergeFields() {
        return mergeFields;
    }

    public void setMergeFields(List<MergeField> mergeFields) {
        this.mergeFields = mergeFields;
    }

    public List<Crbr> getCrbrs() {
        return crbrs;
    }

    public void setCrbrs(List<Crbr> crbrs) {
        this.crbrs = crbrs;
    }

    public List<SelectionStart> getSelectionStarts() {
        return selectionStarts;
    }

    public void setSelectionStarts(List<SelectionStart> selectionStarts) {
        this.selectionStarts = selectionStarts;
    }

    public List<SelectionEnd> getSelectionEnds() {
        return selectionEnds;
    }

    public void setSelectionEnds(List<SelectionEnd> selectionEnds) {
        this.selectionEnds = selectionEnds;
    }

    /**
     * Reads through the getters, not the fields, so a subclass override of getSpans or
     * getMergeFieldRef changes what is collected. The order is the value, the date-time value,
     * span values, then merge field ref values, with no separators and with nulls skipped.
     * Example: value null, date-time "today" and one span "x" give "todayx".
     */
    public String getAllText() {
        StringBuffer buf = new StringBuffer();

        if (getValue() != null) {
            buf.append(getValue());
        }
        if (getDateTime() != null && getDateTime().getValue() != null) {
            buf.append(getDateTime().getValue());
        }

        if (getSpans() != null) {
            for (Span span : getSpans()) {
                if (span.getValue() != null) {
                    buf.append(span.getValue());
                }
            }
        }

        if (getMergeFieldRef() != null) {
            for (MergeFieldRef ref : getMergeFieldRef()) {
                if (ref.getValue() != null) {
                    buf.append(ref.getValue());
                }
            }
        }

        return buf.toString();
    }

    /**
     * A null value prints as "null" here, followed by " - style " and getStyle's result.
     */
    @Override
    public String toString() {
        return getValue() + " - style " + getStyle();
    }

}
