/*
 * Adds nothing to its superclass but binds it to the ap:CalloutSubTopicDefaultsGroup element name.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ap:CalloutSubTopicDefaultsGroup")
public class CalloutTopicsDefaultGroup extends DefaultsGroup {
}
