/*
 * Models one FreeMind node for XStream: each field is bound to an upper-case attribute or to a
 * repeated child element, and the node nests further FMNode children under "node" to form the
 * tree. Besides plain accessors, the class pulls a few things out of the TEXT attribute.
 * getPlainText strips trailing HTML, containsImage looks for an img tag, getImageSrc cuts out the
 * src value, and getImageFile turns that value into a File. Each of these reads only the text
 * field, so it reflects whatever text was last set or deserialized.
 */
package com.prilenex.lassen.txs.model.xml.freemind;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.io.File;
import java.util.List;

public class FMNode{

	@XStreamAlias(value = "ID")
	@XStreamAsAttribute
	private String id;

	/**
	 * Primitive long, so an absent CREATED attribute reads as 0 rather than null; MODIFIED below
	 * behaves the same way.
	 */
	@XStreamAlias(value = "CREATED")
	@XStreamAsAttribute
	private long created;

	@XStreamAlias(value = "MODIFIED")
	@XStreamAsAttribute
	private long modified;

	@XStreamAlias(value = "POSITION")
	@XStreamAsAttribute
	private String position;

	@XStreamAlias(value = "BACKGROUND_COLOR")
	@XStreamAsAttribute
	private String bgColor;

	@XStreamAlias(value = "COLOR")
	@XStreamAsAttribute
	private String color;

	/**
	 * Boxed Boolean, so null means the FOLDED attribute was not present, which is different from
	 * false.
	 */
	@XStreamAlias(value = "FOLDED")
	@XStreamAsAttribute
	private Boolean folded;

	@XStreamAlias(value = "TEXT")
	@XStreamAsAttribute
	private String text;

	@XStreamAlias(value = "LINK")
	@XStreamAsAttribute
	private String link;

	@XStreamAlias(value = "STYLE")
	@XStreamAsAttribute
	private String style;

	/**
	 * Primitive int, so a missing HGAP reads as 0; VGAP and VSHIFT work the same way.
	 */
	@XStreamAlias(value = "HGAP")
	@XStreamAsAttribute
	private int hGap;

	@XStreamAlias(value = "VGAP")
	@XStreamAsAttribute
	private int vGap;

	@XStreamAlias(value = "VSHIFT")
	@XStreamAsAttribute
	private int vShift;

	@XStreamAlias(value = "ENCRYPTED_CONTENT")
	@XStreamAsAttribute
	private String encryptedContent;

	/**
	 * Implicit lists hold child elements that sit directly under the node with no wrapper element.
	 * None of these list fields has an initializer, so their getters return null until something
	 * sets them.
	 */
	@XStreamImplicit(itemFieldName = "cloud")
	private List<Cloud> clouds;

	@XStreamImplicit(itemFieldName = "hook")
	private List<Hook> hooks;

	@XStreamImplicit(itemFieldName = "font")
	private List<FMFont> fmFonts;

	@XStreamImplicit(itemFieldName = "arrowlink")
	private List<ArrowLink> arrowLinks;

	/**
	 * Child nodes of this node, which makes FMNode recursive; walking the tree means following
	 * getFmNodes down level by level.
	 */
	@XStreamImplicit(itemFieldName = "node")
	private List<FMNode> fmNodes;

	@XStreamImplicit(itemFieldName = "icon")
	private List<FMIcon> fmIcons;

	public String getId(){
		return id;
	}

	public void setId(String id){
		this.id = id;
	}

	public long getCreated(){
		return created;
	}

	public void setCreated(long created){
		this.created = created;
	}

	public long getModified(){
		return modified;
	}

	public void setModified(long modified){
		this.modified = modified;
	}

	protected String getText(){
		return text;
	}

	/**
	 * Returns the text with everything from the first "<html>" onward removed, and treats a null
	 * text as "". For example, "Intro<html><body>x</body></html>" gives "Intro", and a text that
	 * begins with "<html>" gives "".
	 */
	public String getPlainText(){
		String text = this.text == null ? "" : this.text;
		if(text.contains("<html>")){
			// this.text cannot be null here, because the local copy was only non-empty enough to
			// contain "<html>" when this.text was set.
			text = this.text.substring(0, this.text.indexOf("<html>"));
		}
		return text;
	}

	public void setText(String text){
		this.text = text;
	}

	public List<FMNode> getFmNodes(){
		return fmNodes;
	}

	public void setFmNodes(List<FMNode> fmNodes){
		this.fmNodes = fmNodes;
	}

	public String getPosition(){
		return position;
	}

	public void setPosition(String position){
		this.position = position;
	}

	public String getColor(){
		return color;
	}

	public void setColor(String color){
		this.color = color;
	}

	public String getLink(){
		return link;
	}

	public void setLink(String link){
		this.link = link;
	}

	public String getBgColor(){
		return bgColor;
	}

	public void setBgColor(String bgColor){
		this.bgColor = bgColor;
	}

	public Boolean getFolded(){
		return folded;
	}

	public void setFolded(Boolean folded){
		this.folded = folded;
	}

	public String getStyle(){
		return style;
	}

	public void setStyle(String style){
		this.style = style;
	}

	public int gethGap(){
		return hGap;
	}

	public void sethGap(int hGap){
		this.hGap = hGap;
	}

	public int getvGap(){
		return vGap;
	}

	public void setvGap(int vGap){
		this.vGap = vGap;
	}

	public int getvShift(){
		return vShift;
	}

	public void setvShift(int vShift){
		this.vShift = vShift;
	}

	public String getEncryptedContent(){
		return encryptedContent;
	}

	public void setEncryptedContent(String encryptedContent){
		this.encryptedContent = encryptedContent;
	}

	public List<FMIcon> getFmIcons(){
		return fmIcons;
	}

	public void setFmIcons(List<FMIcon> fmIcons){
		this.fmIcons = fmIcons;
	}

	public List<Cloud> getClouds(){
		return clouds;
	}

	public void setClouds(List<Cloud> clouds){
		this.clouds = clouds;
	}

	public List<Hook> getHooks(){
		return hooks;
	}

	public void setHooks(List<Hook> hooks){
		this.hooks = hooks;
	}

	public List<FMFont> getFmFonts(){
		return fmFonts;
	}

	public void setFmFonts(List<FMFont> fmFonts){
		this.fmFonts = fmFonts;
	}

	public List<ArrowLink> getArrowLinks(){
		return arrowLinks;
	}

	public void setArrowLinks(List<ArrowLink> arrowLinks){
		this.arrowLinks = arrowLinks;
	}

	/**
	 * A null-safe check that the text contains an img tag; it gates both image helpers below.
	 */
	public boolean containsImage(){
		return text != null && text.contains("<img");
	}

	/**
	 * Returns the src value of the image, or "" when there is no img tag. It assumes the quoted
	 * value is followed directly by the two characters `">`, and those two characters are cut off.
	 */
	protected String getImageSrc(){
		String src = "";
		int htmlBodyEnd = text.length();
		if(containsImage()){
			if(text.contains("</")){
				// Looks for the first closing tag after src=", so text that comes before the image
				// does not affect where the cut ends.
				htmlBodyEnd = text.indexOf("</", text.indexOf("src=\""));
			}
			// Worked through on `<img src="x.png"></p>`: src=" starts at 5, so the value starts at
			// 10, "</" is at 17, and 17 - 2 = 15 gives "x.png". When there is no "</", the end is
			// the text length, so the last two characters are dropped instead.
			src = text.substring(text.indexOf("src=\"") + 5, htmlBodyEnd - 2);
		}
		return src;
	}

	/**
	 * Returns null when the text has no image. Otherwise it returns a File built from the src
	 * value, rooted at "/".
	 */
	public File getImageFile(){
		File imgFile = null;
		if(containsImage()){
			// Removes every "../" and then prefixes "/". For example, "../../img/a.png" becomes
			// "/img/a.png".
			String filePath = "/" + getImageSrc().replace("../", "");
			imgFile = new File(filePath);
		}
		return imgFile;
	}
}
