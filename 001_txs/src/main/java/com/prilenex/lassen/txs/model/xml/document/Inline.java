/*
 * Maps wp:inline, the container for an inline drawing. It holds the size, the effect extent, the
 * docPr name node, the frame properties and the a:graphic content. Extension is the same type
 * XForm uses for a:ext, and NameNode is the type PicNvPr uses for pic:cNvPr, so changes to either
 * type affect both elements. Any child may be null when the element is absent.
 */
package com.prilenex.lassen.txs.model.xml.document;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * A <wp:inline> XML Bean
 *
 */
@XStreamAlias("wp:inline")
public class Inline {

	/**
	 * Mapped from wp:extent; the type is shared with the a:ext field of XForm.
	 */
	@XStreamAlias("wp:extent")
	private Extension extension;

	@XStreamAlias("wp:effectExtent")
	private Effects effects;

	/**
	 * Mapped from wp:docPr through the NameNode type.
	 */
	@XStreamAlias("wp:docPr")
	private NameNode nameNode;

	@XStreamAlias("wp:cNvGraphicFramePr")
	private GraphicFrame graphicFrame;

	@XStreamAlias("a:graphic")
	private Graphic graphic;

	public Extension getExtension() {
		return extension;
	}

	public void setExtension(Extension extension) {
		this.extension = extension;
	}

	public NameNode getNameNode() {
		return nameNode;
	}

	public void setNameNode(NameNode nameNode) {
		this.nameNode = nameNode;
	}

	public Effects getEffects() {
		return effects;
	}

	public void setEffects(Effects effects) {
		this.effects = effects;
	}

	public GraphicFrame getGraphicFrame() {
		return graphicFrame;
	}

	public void setGraphicFrame(GraphicFrame graphicFrame) {
		this.graphicFrame = graphicFrame;
	}

	public Graphic getGraphic() {
		return graphic;
	}

	public void setGraphic(Graphic graphic) {
		this.graphic = graphic;
	}

}
