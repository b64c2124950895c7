/*
 * Maps an ap:IndexedHyperlink element. It is a Hyperlink that adds a Title attribute and several
 * package-private fields that XStream skips entirely and that have no accessors in this class.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

@XStreamAlias("ap:IndexedHyperlink") public class IndexedHyperlink extends Hyperlink {
    /**
     * Only this field of the class reaches the XML, and it is left out when null.
     */
    @XStreamAlias("Title") @XStreamAsAttribute private String title;

    // Further hyperlink properties, kept out of the serialized XML
    @XStreamOmitField boolean Absolute;
    @XStreamOmitField String CachedName;
    @XStreamOmitField String Dirty;
    @XStreamOmitField boolean Hidden;
    @XStreamOmitField String HyperlinkId;
    @XStreamOmitField int HyperlinkSourceHandling;
    @XStreamOmitField int HyperlinkType;
    @XStreamOmitField  int Index;
    @XStreamOmitField String Name;
    @XStreamOmitField String Target;
    @XStreamOmitField boolean TitleAutoCreated;

    public IndexedHyperlink() {

    }
}
