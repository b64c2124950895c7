package com.prilenex.lassen.txs.model;

import java.io.Serializable;

/**
 * A label and a value, as offered in a selection list.
 */
public class LabelValue implements Serializable {

    private static final long serialVersionUID = 1L;

    private String label;
    private String value;

    public LabelValue(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public String toString() {
        return label + "=" + value;
    }
}
