/*
 * Reuses DefaultsGroup unchanged under the ap:LabelSubTopicDefaultsGroup element name.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ap:LabelSubTopicDefaultsGroup")
public class LabelTopicsDefaultGroup extends DefaultsGroup {
}
