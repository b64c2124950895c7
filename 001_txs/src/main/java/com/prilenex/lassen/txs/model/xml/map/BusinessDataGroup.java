/*
 * Groups business data for XStream: a flat run of ap:BusinessData children, plus one optional
 * custom-property child and one optional table child, each mapped to its own class.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

public class BusinessDataGroup extends BasicMapData {
    /**
     * Implicit collection: each list item becomes a sibling ap:BusinessData element with no
     * wrapping list element, and a null list writes no such elements.
     */
    @XStreamImplicit(itemFieldName = "ap:BusinessData")
    private List<BusinessData> businessDataList;
    @XStreamAlias("ap:CustomPropertiesBusinessData")
    private CustomPropertyBusinessData customPropertyBusinessData;
    @XStreamAlias("ap:TableBusinessDataGroup")
    private TableBusinessDataGroup tableBusinessDataGroup;

    public List<BusinessData> getBusinessDataList() {
        return businessDataList;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to that list show up in this
     * group.
     */
    public void setBusinessDataList(List<BusinessData> businessDataList) {
        this.businessDataList = businessDataList;
    }

    public CustomPropertyBusinessData getCustomPropertyBusinessData() {
        return customPropertyBusinessData;
    }

    public void setCustomPropertyBusinessData(CustomPropertyBusinessData customPropertyBusinessData) {
        this.customPropertyBusinessData = customPropertyBusinessData;
    }

    public TableBusinessDataGroup getTableBusinessDataGroup() {
        return tableBusinessDataGroup;
    }

    public void setTableBusinessDataGroup(TableBusinessDataGroup tableBusinessDataGroup) {
        this.tableBusinessDataGroup = tableBusinessDataGroup;
    }
}
