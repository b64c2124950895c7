package com.prilenex.lassen.txs.model;

import java.io.Serializable;
import java.util.Locale;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Root of a JOINED hierarchy. Each subclass table holds only its own columns and is joined to
 * master_option by id. FileType.getOptionFromType also returns a plain instance as its fallback.
 */
@Entity
@Table(name = "master_option")
@Inheritance(strategy = InheritanceType.JOINED)
public class MasterOption extends BaseObject implements Serializable {

	/**
	 * Null until the entity is first persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	private Long id;

	/**
	 * Token string of the request
	 */
	@Column(name = "token_string")
	private String tokenString;

	/**
	 * The Target Name option allows to specify the target file name of
	 * the resulting file.
	 */
	@Column(name = "taget_name")
	private String targetName;

	/**
	 * The Level option selects down to which topic level the map is exported.
	 */
	@Column(name = "level")
	private int level = 9;

	/**
	 * The Display Comments option allows to select whether Comments are to be
	 * included in the output, displayed at the end of the topic text.
	 */
	@Column(name = "display_comments")
	private boolean displayComments = false;

	/**
	 * source root path token string for transforms
	 */
	@Column(name = "source_root_path")
	private String sourceRootPath;

	/**
	 * destination root path token string for transforms
	 */
	@Column(name = "target_root_path")
	private String targetRootPath;

	/**
	 * The font face of header text
	 */
	@Column(name = "header_font")
	private String headerFont = "Calibri";

	/**
	 * The font face of topic text
	 */
	@Column(name = "text_font")
	private String textFont = "Helvetica";

	/**
	 * a boolean marked "true" indicates that header levels should be bolded in
	 * output
	 */
	@Column(name = "header_bold")
	private boolean headerBold = false;

	/**
	 * a boolean marked "true" indicates that header levels should be in italics in
	 * output
	 */
	@Column(name = "header_italic")
	private boolean headerItalic = false;

	/**
	 * a <code>Locale</code> object indicating the localization information of
	 * the requesting user
	 */
	@Column(name = "locale")
	private Locale locale;

	/**
	 * New instances carry the field defaults: level 9, header font "Calibri", text font
	 * "Helvetica", with comments, bold and italic off.
	 */
	public MasterOption() {
		super();
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Prints only targetName. Subclasses replace this with their own fields.
	 */
	@Override
	public String toString() {
		return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
			.append("targetName", this.targetName)
			.toString();
	}

	public String getTargetName() {
		return targetName;
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}

	public int getLevel() {
		return level;
	}

	/**
	 * Any int is accepted. The default is 9.
	 */
	public void setLevel(int level) {
		this.level = level;
	}

	public boolean isDisplayComments() {
		return displayComments;
	}

	public void setDisplayComments(boolean displayComments) {
		this.displayComments = displayComments;
	}

	public String getSourceRootPath() {
		return sourceRootPath;
	}

	public void setSourceRootPath(String sourceRootPath) {
		this.sourceRootPath = sourceRootPath;
	}

	public String getTargetRootPath() {
		return targetRootPath;
	}

	public void setTargetRootPath(String targetRootPath) {
		this.targetRootPath = targetRootPath;
	}

	public String getHeaderFont() {
		return headerFont;
	}

	public void setHeaderFont(String headerFont) {
		this.headerFont = headerFont;
	}

	public boolean isHeaderBold() {
		return headerBold;
	}

	public void setHeaderBold(boolean headerBold) {
		this.headerBold = headerBold;
	}

	public boolean isHeaderItalic() {
		return headerItalic;
	}

	public void setHeaderItalic(boolean headerItalic) {
		this.headerItalic = headerItalic;
	}

	public String getTextFont() {
		return textFont;
	}

	public void setTextFont(String textFont) {
		this.textFont = textFont;
	}

	/**
	 * Alias of setTargetName. Both write the same field.
	 */
	public void setTargetFileName(String targetName) {
		this.targetName = targetName;
	}

	/**
	 * Alias of getTargetName.
	 */
	public String getTargetFileName() {
		return targetName;
	}

	public String getTokenString() {
		return tokenString;
	}

	public void setTokenString(String tokenString) {
		this.tokenString = tokenString;
	}

	public Locale getLocale() {
		return locale;
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}

}
