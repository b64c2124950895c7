/*
 * Maps a w:r run: optional w:t text, w:rPr properties and an optional w:drawing, each held as a
 * separate field.
 */
package com.prilenex.lassen.txs.model.xml.document;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("w:r")
public class Run {

	/**
	 * Null when the run has no w:t child; getAllText then skips the run, and getHeaderText returns
	 * null if it is the first run.
	 */
	@XStreamAlias("w:t")
	private String text;

	@XStreamAlias("w:rPr")
	private RunPr runPr;

	@XStreamAlias("w:drawing")
	private Drawing drawing;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public RunPr getRunPr() {
		return runPr;
	}

	public void setRunPr(RunPr runPr) {
		this.runPr = runPr;
	}

	public Drawing getDrawing() {
		return drawing;
	}

	public void setDrawing(Drawing drawing) {
		this.drawing = drawing;
	}

}
