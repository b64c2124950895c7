package com.prilenex.lassen.txs.model;

import java.io.File;
import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;
import org.hibernate.annotations.Type;

@Entity
@Table(name = "keynote_export_option")
@SuppressWarnings("serial")
public class KeynoteExportOption extends MasterOption implements Serializable {

	/**
	 * The Quality Graphics option produces high resolution JPEG images in Keynote
	 * slides, at the expense of increased file sizes. If this option is off,
	 * images are rendered at lower resolution to reduce file sizes.
	 */
	@Column(name = "quality_graphics")
	@Type(type = "yes_no")
	private boolean qualityGraphics = true;

	/**
	 * The Image Border option will put a 1 pixel black border around all of the
	 * images on the Keynote slides.
	 */
	@Column(name = "image_border")
	@Type(type = "yes_no")
	private boolean imageBorder = true;

	/**
	 * The Icon Bullets option controls whether bullets are displayed for topics
	 * with an icon in Keynote slides.
	 */
	@Column(name = "icon_bullets")
	@Type(type = "yes_no")
	private boolean iconBullets = false;

	/**
	 * The Topic Links option causes Map Topic Links to be displayed in the text of
	 * each topic in the Keynote Document. When this option is off (as is the
	 * default), topic links will not be displayed.
	 */
	@Column(name = "topic_links")
	@Type(type = "yes_no")
	private boolean topicLinks = false;

	/**
	 * The Slide Number option causes slide numbers to be displayed on each Keynote
	 * slide in the document.
	 */
	@Column(name = "slide_number")
	@Type(type = "yes_no")
	private boolean slideNumber = true;

	/**
	 * The Remove New Lines option causes all New Lines (carriage returns) within
	 * Topic text to be converted to a space, thereby truncating a topics text to
	 * one line.
	 */
	@Column(name = "remove_new_lines")
	@Type(type = "yes_no")
	private boolean removeNewlines = true;

	/**
	 * The Show Callouts option displays callouts in the Keynote document.
	 */
	@Column(name = "show_callouts")
	@Type(type = "yes_no")
	private boolean showCallouts = true;

	/**
	 * If the Show Footer option is set, a footer will be shown on each slide.
	 */
	@Column(name = "show_footer")
	@Type(type = "yes_no")
	private boolean showFooter = true;

	/**
	 * A Keynote (*.key) file used as a template.
	 */
	@Column(name = "keynote_template")
	private File keynoteTemplate = null;

	/**
	 * This option controls the callout background color. Its value is a
	 * hexadecimal RGB value such as "FFFF11" (red, green, blue).
	 */
	@Column(name = "callout_background")
	private String calloutBackground = "FFCCFF";

	/**
	 * This option is set true, will enable output of objects
	 */
	@Column(name = "topic_objects")
	private boolean topicObjects = true;

	/**
	 * Defaults to true.
	 */
	public boolean isQualityGraphics() {
		return qualityGraphics;
	}

	public void setQualityGraphics(boolean qualityGraphics) {
		this.qualityGraphics = qualityGraphics;
	}

	public boolean isImageBorder() {
		return imageBorder;
	}

	public void setImageBorder(boolean imageBorder) {
		this.imageBorder = imageBorder;
	}

	/**
	 * Defaults to false, unlike most options here.
	 */
	public boolean isIconBullets() {
		return iconBullets;
	}

	public void setIconBullets(boolean iconBullets) {
		this.iconBullets = iconBullets;
	}

	/**
	 * Defaults to false.
	 */
	public boolean isTopicLinks() {
		return topicLinks;
	}

	public void setTopicLinks(boolean topicLinks) {
		this.topicLinks = topicLinks;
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

	public boolean isShowCallouts() {
		return showCallouts;
	}

	public void setShowCallouts(boolean showCallouts) {
		this.showCallouts = showCallouts;
	}

	public boolean isShowFooter() {
		return showFooter;
	}

	public void setShowFooter(boolean showFooter) {
		this.showFooter = showFooter;
	}

	/**
	 * Defaults to null.
	 */
	public File getKeynoteTemplate() {
		return keynoteTemplate;
	}

	public void setKeynoteTemplate(File keynoteTemplate) {
		this.keynoteTemplate = keynoteTemplate;
	}

	/**
	 * Defaults to "FFCCFF", whereas PowerpointExportOption uses "FFFF11".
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

	/**
	 * Defaults to true.
	 */
	public boolean isTopicObjects() {
		return topicObjects;
	}

	public void setTopicObjects(boolean topicObjects) {
		this.topicObjects = topicObjects;
	}

	@Override
	public String toString() {
		// The template is printed under the key "pptxTemplate". Fields inherited from MasterOption
		// are not printed.
		return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).append("qualityGraphics", qualityGraphics)
			.append("imageBorder", imageBorder)
			.append("iconBullets", iconBullets)
			.append("topicLinks", topicLinks)
			.append("slideNumber", slideNumber)
			.append("removeNewlines", removeNewlines)
			.append("showCallouts", showCallouts)
			.append("showFooter", showFooter)
			.append("pptxTemplate", keynoteTemplate)
			.append("calloutBackground", calloutBackground)
			.append("topicObjects", topicObjects)
			.toString();
	}

}
