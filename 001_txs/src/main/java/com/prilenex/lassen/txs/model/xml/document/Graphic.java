/*
 * Has no class-level alias, so its element is named a:graphic only through the field alias in
 * Inline; it holds one a:graphicData child.
 */
package com.prilenex.lassen.txs.model.xml.document;

import com.thoughtworks.xstream.annotations.XStreamAlias;

public class Graphic {

	@XStreamAlias("a:graphicData")
	private GraphicData graphicData;

	public GraphicData getGraphicData() {
		return graphicData;
	}

	public void setGraphicData(GraphicData graphicData) {
		this.graphicData = graphicData;
	}

}
