/*
 * Carries its element's TransitionState attribute as an unparsed string, filled and emitted
 * through XStream field reflection.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class Transition extends BasicMapData {
	@XStreamAlias("TransitionState")
	@XStreamAsAttribute
	private String transitionState;
}
