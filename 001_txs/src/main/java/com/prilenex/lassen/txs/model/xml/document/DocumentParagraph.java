/*
 * Models a w:p paragraph: its optional w:pPr properties, runs, hyperlinks, smart tags and bookmark
 * markers, plus a free value string from the TextNode contract. XStream hands the whole element to
 * TextNodeConverter rather than mapping it field by field. The derived getters then read the style
 * name, the first run's text and the joined text from these fields, and they tolerate a missing
 * pPr, pStyle or run list.
 */
package com.prilenex.lassen.txs.model.xml.document;

import com.prilenex.lassen.txs.model.converters.xstream.TextNodeConverter;
import com.prilenex.lassen.txs.model.xml.TextNode;
import com.prilenex.lassen.txs.util.StringUtil;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

@XStreamAlias("w:p")
@XStreamConverter(TextNodeConverter.class)
public class DocumentParagraph implements TextNode {

	@XStreamAlias("w:pPr")
	private ParagraphPr paragraphPr;

	/**
	 * Has no initial list, unlike the lists below, so it can be null; the text getters guard it
	 * with StringUtil.isEmpty.
	 */
	@XStreamImplicit
	private List<Run> runs;

	/**
	 * An implicit collection: each element appears as a direct child of w:p with no wrapping
	 * element.
	 */
	@XStreamImplicit
	private List<Hyperlink> hyperlinks = new ArrayList<>();

	@XStreamImplicit
	private List<SmartTag> smartTags = new ArrayList<>();

	@XStreamImplicit
	private List<BookmarkStart> bookmarkStarts = new ArrayList<>();

	@XStreamImplicit
	private List<BookmarkEnd> bookmarkEnds = new ArrayList<>();

	/**
	 * Carries no XStream alias; it is the TextNode value, and getAllText puts it ahead of any run
	 * text.
	 */
	private String value;

	/**
	 * @return the paragraphPr
	 */
	public ParagraphPr getParagraphPr() {
		return paragraphPr;
	}

	/**
	 * @param paragraphPr
	 *            the paragraphPr to set
	 */
	public void setParagraphPr(ParagraphPr paragraphPr) {
		this.paragraphPr = paragraphPr;
	}

	/**
	 * @return the runs
	 */
	public List<Run> getRuns() {
		return runs;
	}

	/**
	 * @param runs
	 *            the runs to set
	 */
	public void setRuns(List<Run> runs) {
		this.runs = runs;
	}

	@Override
	public String getValue() {
		return value;
	}

	@Override
	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * @return the smartTags
	 */
	public List<SmartTag> getSmartTags() {
		return smartTags;
	}

	/**
	 * @param smartTags
	 *            the smartTags to set
	 */
	public void setSmartTags(List<SmartTag> smartTags) {
		this.smartTags = smartTags;
	}

	/**
	 * @return the hyperlinks
	 */
	public List<Hyperlink> getHyperlinks() {
		return hyperlinks;
	}

	/**
	 * @param hyperlinks
	 *            the hyperlinks to set
	 */
	public void setHyperlinks(List<Hyperlink> hyperlinks) {
		this.hyperlinks = hyperlinks;
	}

	/**
	 * @return the bookmarkStarts
	 */
	public List<BookmarkStart> getBookmarkStarts() {
		return bookmarkStarts;
	}

	/**
	 * @param bookmarkStarts
	 *            the bookmarkStarts to set
	 */
	public void setBookmarkStarts(List<BookmarkStart> bookmarkStarts) {
		this.bookmarkStarts = bookmarkStarts;
	}

	/**
	 * @return the bookmarkEnds
	 */
	public List<BookmarkEnd> getBookmarkEnds() {
		return bookmarkEnds;
	}

	/**
	 * @param bookmarkEnds
	 *            the bookmarkEnds to set
	 */
	public void setBookmarkEnds(List<BookmarkEnd> bookmarkEnds) {
		this.bookmarkEnds = bookmarkEnds;
	}

	/**
	 * Walks pPr, then pStyle, and returns null if either is absent; for a w:pStyle whose w:val is
	 * Heading1 it returns Heading1.
	 */
	public String getStyleName() {
		return getParagraphPr() != null && getParagraphPr().getStyle() != null ? getParagraphPr().getStyle().getStyleName()
				: null;
	}

	/**
	 * Only the first run counts: runs Intro and duction give Intro. Returns null when there are no
	 * runs, and also when the first run has no w:t text, as with a drawing run.
	 */
	public String getHeaderText() {
		return !StringUtil.isEmpty(getRuns()) ? getRuns().get(0).getText() : null;
	}

	/**
	 * Appends value, then each run's text in list order; value A with run texts b, none and c
	 * gives Abc. Returns an empty string, not null, when nothing is present.
	 */
	public String getAllText() {
		StringBuffer buffer = new StringBuffer();
		if (!StringUtil.isEmpty(getValue())) {
			buffer.append(getValue());
		}
		if (!StringUtil.isEmpty(getRuns())) {
			for (Run run : getRuns()) {
				// runs such as drawings carry no text
				if (run.getText() != null) {
					buffer.append(run.getText());
				}
			}

		}
		return buffer.toString();
	}
}
