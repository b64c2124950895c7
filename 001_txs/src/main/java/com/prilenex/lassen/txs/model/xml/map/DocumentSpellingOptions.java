package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * Backend markup for document spelling options.
 */
public class DocumentSpellingOptions extends BasicMapData {

    /**
     * Boolean, not boolean: null leaves the AutoSpellingEnabled attribute out and means unset.
     * Unboxing a null result throws NullPointerException.
     */
    @XStreamAlias("AutoSpellingEnabled")
    @XStreamAsAttribute
    protected Boolean autoSpellingEnabled;


    /**
     * @return the autoSpellingEnabled
     */
    public Boolean getAutoSpellingEnabled() {
        return autoSpellingEnabled;
    }

    /**
     * @param autoSpellingEnabled the autoSpellingEnabled to set
     */
    public void setAutoSpellingEnabled(Boolean autoSpellingEnabled) {
        this.autoSpellingEnabled = autoSpellingEnabled;
    }

}
