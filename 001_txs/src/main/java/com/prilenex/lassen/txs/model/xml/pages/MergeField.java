/*
 * Maps sf:merge-field to three XML attributes, sf:property, sf:category and sf:localize, plus a
 * text value. The class names TextNodeConverter as its XStream converter, so how the attributes
 * and text are actually read depends on that converter.
 */
package com.prilenex.lassen.txs.model.xml.pages;

import com.prilenex.lassen.txs.model.converters.xstream.TextNodeConverter;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamConverter;

@XStreamAlias("sf:merge-field")
@XStreamConverter(TextNodeConverter.class)
public class MergeField extends PagesNode {

    @XStreamAlias("sf:property")
    @XStreamAsAttribute
    private String property;

    @XStreamAlias("sf:category")
    @XStreamAsAttribute
    private String category;

    /**
     * Boxed Boolean, so the field stays null instead of false when nothing sets it.
     */
    @XStreamAlias("sf:localize")
    @XStreamAsAttribute
    private Boolean localize;

    /**
     * Holds the field's text. The getAllText methods collect MergeFieldRef values, not MergeField
     * values, so this text is not part of their output.
     */
    private String value;

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Boolean getLocalize() {
        return localize;
    }

    public void setLocalize(Boolean localize) {
        this.localize = localize;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String text) {
        this.value = text;
    }

}
