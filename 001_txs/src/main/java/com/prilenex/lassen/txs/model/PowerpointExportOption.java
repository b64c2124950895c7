package com.prilenex.lassen.txs.model;

import java.io.File;
import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;
import org.hibernate.annotations.Type;

/**
 * Joined subclass of MasterOption. FileType names this class as the options class for both
 * POWERPOINT_TYPE and KEYNOTE_TYPE, so keynote exports also get these defaults.
 */
@Entity
@Table(name = "powerpoint_export_option")
@SuppressWarnings("serial")
public class PowerpointExportOption extends MasterOption implements Serializable {

	/**
	 * The Topic Depth option allows to select the number of levels of Subtopics
	 * that are included on each PowerPoint sLide.
	 */
	@Column(name = "topic_depth")
	private int topicDepth = 3;

	/**
	 * The Topic Links option causes Map Topic Links to be displayed in the text of
	 * each topic in the PowerPoint Document. When this option is off (as is
	 * the default), topic links will not be displayed.
	 */
	@Column(name = "topic_links")
	@Type(type = "yes_no")
	private boolean topicLinks = false;

	/**
	 * The Show Callouts option displays callouts on the PowerPoint document.
	 */
	@Column(name = "show_callouts")
	@Type(type = "yes_no")
	private boolean showCallouts = true;

	/**
	 * This option controls the callout background color in the PowerPoint document.
	 * Its value is a hexadecimal RGB value such as "FFFF11" (red, green, blue)
	 * hexadecimal digits.
	 */
	@Column(name = "callout_background")
	private String calloutBackground = "FFFF11";

	/**
	 * If the Show Footer option is set, a footer will be shown on each slide.
	 */
	@Column(name = "show_footer")
	@Type(type = "yes_no")
	private boolean showFooter = true;

	/**
	 * The footer text of the slide. By default, the option is left blank.
	 */
	@Column(name = "footer_text")
	private String footerText = "";

	/**
	 * The Image Border option will put a 1 pixel black border around all of the
	 * images on
	 * the PowerPoint slides.
	 */
	@Column(name = "image_border")
	@Type(type = "yes_no")
	private boolean imageBorder = true;

	/**
	 * The Slide Number option causes slide numbers to be displayed on each
	 * PowerPoint slide in the document.
	 */
	@Column(name = "slide_number")
	@Type(type = "yes_no")
	private boolean slideNumber = true;

	/**
	 * The Remove New Lines option causes all New Lines (carriage returns) within
	 * Topic text to be converted to a space,
	 * thereby truncating a topics text to one line.
	 */
	@Column(name = "remove_new_lines")
	@Type(type = "yes_no")
	private boolean removeNewlines = true;

	/**
	 * A PowerPoint (*.pptx) file used as a template.
	 */
	@Column(name = "pptx_template")
	private File pptxTemplate = null;

	/**
	 * The number of topic levels from which PPT Slides will be created.
	 */
	@Column(name = "slide_level")
	private int slideLevel = 2;

	/**
	 * In PowerPoint presentations when this option is enabled, the main image is
	 * displayed on the associated PPT slide.
	 */
	@Column(name = "include_main_image")
	@Type(type = "yes_no")
	private boolean includeMainImage = true;

	/**
	 * The maximum number of elements, which are topics, images, or links, that
	 * are displayed on any one single slide before it is broken up into multiple
	 * slides.
	 */
	@Column(name = "slide_element_limit")
	private int slideElementLimit = 8;

	/**
	 * The Topic Markers option inserts topic markers as icons in the PowerPoint
	 * document.
	 */
	@Column(name = "include_markers")
	@Type(type = "yes_no")
	private boolean includeMarkers = true;

	/**
	 * The Topic Bookmarks option inserts topic bookmarks as icons with indicator in
	 * the PowerPoint document.
	 */
	@Column(name = "include_bookmarks")
	@Type(type = "yes_no")
	private boolean includeBookmarks = true;

	/**
	 * Defaults to 3. No bounds are checked.
	 */
	public int getTopicDepth() {
		return topicDepth;
	}

	public void setTopicDepth(int topicDepth) {
		this.topicDepth = topicDepth;
	}

	public boolean isTopicLinks() {
		return topicLinks;
	}

	public void setTopicLinks(boolean topicLinks) {
		this.topicLinks = topicLinks;
	}

	public boolean isShowCallouts() {
		return showCallouts;
	}

	public void setShowCallouts(boolean showCallouts) {
		this.showCallouts = showCallouts;
	}

	/**
	 * Defaults to "FFFF11", whereas KeynoteExportOption uses "FFCCFF".
	 */
	public String getCalloutBackground() {
		return calloutBackground;
	}

	/**
	 * Stored as given. Nothing here checks for six hex digits.
	 */
	public void setCalloutBackground(String calloutBackground) {
		this.calloutBackground = calloutBackground;
	}

	public boolean isShowFooter() {
		return showFooter;
	}

	public void setShowFooter(boolean showFooter) {
		this.showFooter = showFooter;
	}

	/**
	 * Defaults to the empty string rather than null, though the setter accepts null.
	 */
	public String getFooterText() {
		return footerText;
	}

	public void setFooterText(String footerText) {
		this.footerText = footerText;
	}

	public boolean isImageBorder() {
		return imageBorder;
	}

	public void setImageBorder(boolean imageBorder) {
		this.imageBorder = imageBorder;
	}

	public boolean isSlideNumber() {
		return slideNumber;
	}

	public void setSlideNumber(boolean slideNumber) {
		this.slideNumber = slideNumber;
	}

	public boolean isRemoveNewlines() {
		return removeNewlines;
	}

	public void setRemoveNewlines(boolean removeNewlines) {
		this.removeNewlines = removeNewlines;
	}

	/**
	 * Defaults to null.
	 */
	public File getPptxTemplate() {
		return pptxTemplate;
	}

	public void setPptxTemplate(File pptxTemplate) {
		this.pptxTemplate = pptxTemplate;
	}

	/**
	 * Defaults to 2. No bounds are checked.
	 */
	public int getSlideLevel() {
		return slideLevel;
	}

	public void setSlideLevel(int slideLevel) {
		this.slideLevel = slideLevel;
	}

	/**
	 * Defaults to true.
	 */
	public boolean isIncludeMainImage() {
		return includeMainImage;
	}

	public void setIncludeMainImage(boolean includeMainImage) {
		this.includeMainImage = includeMainImage;
	}

	/**
	 * Defaults to 8.
	 */
	public int getSlideElementLimit() {
		return slideElementLimit;
	}

	/**
	 * Any int is stored, including zero or a negative value. Nothing here guards the range.
	 */
	public void setSlideElementLimit(int slideElementLimit) {
		this.slideElementLimit = slideElementLimit;
	}

	/**
	 * Defaults to true.
	 */
	public boolean isIncludeMarkers() {
		return includeMarkers;
	}

	public void setIncludeMarkers(boolean includeMarkers) {
		this.includeMarkers = includeMarkers;
	}

	/**
	 * Defaults to true.
	 */
	public boolean isIncludeBookmarks() {
		return includeBookmarks;
	}

	public void setIncludeBookmarks(boolean includeBookmarks) {
		this.includeBookmarks = includeBookmarks;
	}

	@Override
	public String toString() {
		// Omits slideLevel, includeMainImage, slideElementLimit, includeMarkers, includeBookmarks
		// and all inherited fields.
		return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
			.append("topicDepth", topicDepth)
			.append("topicLinks", topicLinks)
			.append("showCallouts", showCallouts)
			.append("calloutBackground", calloutBackground)
			.append("showFooter", showFooter)
			.append("footerText", footerText)
			.append("imageBorder", imageBorder)
			.append("slideNumber", slideNumber)
			.append("removeNewlines", removeNewlines)
			.append("pptxTemplate", pptxTemplate)
			.toString();
	}

}
