package com.prilenex.lassen.txs.model.html.annotated;

import com.prilenex.lassen.txs.model.xml.map.Font;

/**
 * Styles
 * 
 */
public class ElementStyle {

	/**
	 * Colours are six-character hex strings with no leading '#'.
	 */
	public final static float DEFAULT_FONT_SIZE = 12.0f;
	public final static String DEFAULT_FONT = "Times-Bold";
	public final static String DEFAULT_BG_COLOR = "FFFFFF";
	public final static String DEFAULT_FONT_COLOR = "000000";
	public final static String DEFAULT_BORDER_COLOR = "000000";

	private boolean bold = false;
	private boolean italic = false;
	/**
	 * Nothing sets these yet, so text is never underlined or struck through.
	 */
	private boolean underline = false;
	private boolean strikethrough = false;
	private boolean hasBorder = true;
	private String bgColor = DEFAULT_BG_COLOR;
	private float fontSize = DEFAULT_FONT_SIZE;
	private String font = DEFAULT_FONT;
	private String fontColor = DEFAULT_FONT_COLOR;
	/**
	 * Held as a string, defaulting to "0".
	 */
	private String pagesStyleId = "0";
	private int headingLevel = 0;
	private int indentation = 0;
	/**
	 * Null by default, unlike verticalAlignment, which starts as "". HtmlParagraph treats null or
	 * empty as "left".
	 */
	private String alignment;
	private String verticalAlignment = "";
	/**
	 * New styles have a border by default, sized 4, in DEFAULT_BORDER_COLOR.
	 */
	private int borderSize = 4;
	private String borderColor = DEFAULT_BORDER_COLOR;
	/**
	 * Zero unless set.
	 */
	private int width;

	public ElementStyle() {
		super();
	}

	/**
	 * Takes name, colour and size from the font. Every other field keeps its default. A null font
	 * throws NullPointerException.
	 */
	public ElementStyle(Font font) {
		this.font = font.getName();
		fontColor = font.getColor();
		fontSize = font.getSize();
	}

	/**
	 * @return the bold
	 */
	public boolean isBold() {
		return bold;
	}

	/**
	 * @param bold
	 *            the bold to set
	 */
	public void setBold(boolean bold) {
		this.bold = bold;
	}

	/**
	 * @return the italic
	 */
	public boolean isItalic() {
		return italic;
	}

	/**
	 * @param italic
	 *            the italic to set
	 */
	public void setItalic(boolean italic) {
		this.italic = italic;
	}

	public boolean isUnderline() {
		return underline;
	}

	public boolean isStrikethrough() {
		return strikethrough;
	}

	/**
	 * @return the bgColor
	 */
	public String getBgColor() {
		return bgColor;
	}

	/**
	 * @param bgColor
	 *            the bgColor to set
	 */
	public void setBgColor(String bgColor) {
		this.bgColor = bgColor;
	}

	/**
	 * @return the fontSize
	 */
	public float getFontSize() {
		return fontSize;
	}

	/**
	 * @param fontSize
	 *            the fontSize to set
	 */
	public void setFontSize(float fontSize) {
		this.fontSize = fontSize;
	}

	/**
	 * @return the font
	 */
	public String getFont() {
		return font;
	}

	/**
	 * @param font
	 *            the font to set
	 */
	public void setFont(String font) {
		this.font = font;
	}

	/**
	 * @return the fontColor
	 */
	public String getFontColor() {
		return fontColor;
	}

	/**
	 * @param fontColor
	 *            the fontColor to set
	 */
	public void setFontColor(String fontColor) {
		this.fontColor = fontColor;
	}

	/**
	 * @return the pagesStyleId
	 */
	public String getPagesStyleId() {
		return pagesStyleId;
	}

	/**
	 * @param pagesStyleId
	 *            the pagesStyleId to set
	 */
	public void setPagesStyleId(String pagesStyleId) {
		this.pagesStyleId = pagesStyleId;
	}

	/**
	 * @return the headingLevel
	 */
	public int getHeadingLevel() {
		return headingLevel;
	}

	/**
	 * @param headingLevel
	 *            the headingLevel to set
	 */
	public void setHeadingLevel(int headingLevel) {
		this.headingLevel = headingLevel;
	}

	/**
	 * @return the indentation
	 */
	public int getIndentation() {
		return indentation;
	}

	/**
	 * @param indentation
	 *            the indentation to set
	 */
	public void setIndentation(int indentation) {
		this.indentation = indentation;
	}

	public String getAlignment() {
		return alignment;
	}

	public void setAlignment(String alignment) {
		this.alignment = alignment;
	}

	/**
	 * @return the borderSize
	 */
	public int getBorderSize() {
		return borderSize;
	}

	/**
	 * @param borderSize
	 *            the borderSize to set
	 */
	public void setBorderSize(int borderSize) {
		this.borderSize = borderSize;
	}

	/**
	 * @return the borderColor
	 */
	public String getBorderColor() {
		return borderColor;
	}

	/**
	 * @param borderColor
	 *            the borderColor to set
	 */
	public void setBorderColor(String borderColor) {
		this.borderColor = borderColor;
	}

	/**
	 * @return the verticalAlignment
	 */
	public String getVerticalAlignment() {
		return verticalAlignment;
	}

	/**
	 * @param verticalAlignment
	 *            the verticalAlignment to set
	 */
	public void setVerticalAlignment(String verticalAlignment) {
		this.verticalAlignment = verticalAlignment;
	}

	/**
	 * @return the hasBorder
	 */
	public boolean isHasBorder() {
		return hasBorder;
	}

	/**
	 * @param hasBorder
	 *            the hasBorder to set
	 */
	public void setHasBorder(boolean hasBorder) {
		this.hasBorder = hasBorder;
	}

	/**
	 * @return the width
	 */
	public int getWidth() {
		return width;
	}

	/**
	 * @param width
	 *            the width to set
	 */
	public void setWidth(int width) {
		this.width = width;
	}

	/**
	 * The copy carries bold, italic, colours, border settings, font and vertical alignment.
	 * pagesStyleId, headingLevel, indentation, alignment and width fall back to their defaults.
	 */
	public ElementStyle copy() {
		final ElementStyle style = new ElementStyle();
		style.setBold(this.isBold());
		style.setItalic(this.isItalic());
		style.setBgColor(this.getBgColor());
		style.setBorderColor(this.getBorderColor());
		style.setBorderSize(this.getBorderSize());
		style.setFont(this.getFont());
		style.setFontColor(this.getFontColor());
		style.setFontSize(this.getFontSize());
		style.setHasBorder(isHasBorder());
		style.setVerticalAlignment(this.getVerticalAlignment());
		return style;
	}

	/**
	 * Gives "", "b", "i" or "bi", so two styles with the same bold and italic flags print alike.
	 */
	@Override
	public String toString() {
		String format = "";
		format += (isBold() ? "b" : "");
		format += (isItalic() ? "i" : "");
		return format;
	}

}
