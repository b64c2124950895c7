/*
 * Gives DefaultsGroup the element name ap:OrgChartSubTopicDefaultsGroup and adds no fields.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ap:OrgChartSubTopicDefaultsGroup")
public class OrgChartTopicsDefaultGroup extends DefaultsGroup {
}
