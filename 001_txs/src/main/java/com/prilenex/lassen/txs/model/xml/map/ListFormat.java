/*
 * Holds the options of a list as repeated ap:ListOption children plus an EnableEdit attribute.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

public class ListFormat extends BaseMapObject {
    /**
     * Implicit, so each option is written as its own ap:ListOption element directly under this
     * element, with no wrapping list element.
     */
    @XStreamImplicit(itemFieldName = "ap:ListOption") private List<ListOption> listOptions;
    /**
     * A primitive boolean, so it defaults to false and is always written, unlike the nullable
     * attributes in the sibling classes.
     */
    @XStreamAlias("EnableEdit") @XStreamAsAttribute private boolean enableEdit;

    public ListFormat() {

    }

    public List<ListOption> getListOptions() {
        return listOptions;
    }

    public void setListOptions(List<ListOption> listOptions) {
        this.listOptions = listOptions;
    }

    public boolean isEnableEdit() {
        return enableEdit;
    }

    public void setEnableEdit(boolean enableEdit) {
        this.enableEdit = enableEdit;
    }
}
