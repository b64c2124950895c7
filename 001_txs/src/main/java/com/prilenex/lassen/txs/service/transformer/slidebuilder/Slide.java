/*
 * Holds the content of one generated slide: a title, an ordered list of SlideElement bullets,
 * speaker-note strings, an optional image, links and a footer, plus a topic oid used to match it
 * with other topics. Instances are plain mutable beans that the slide builder fills in. The list
 * fields start empty rather than null, so callers can add to them directly. By default the colour
 * is white and the size is 2560 by 1920.
 */
package com.prilenex.lassen.txs.service.transformer.slidebuilder;

import com.prilenex.lassen.txs.model.html.annotated.ImageData;
import com.prilenex.lassen.txs.model.html.annotated.Link;

import java.util.ArrayList;
import java.util.List;

public class Slide {

	List<SlideElement> elements = new ArrayList<SlideElement>();
	String title = "";
	/**
	 * Hex colour code, defaulting to white.
	 */
	String color = "FFFFFF";
	//used to match slide with other topics
	String topicOid = null; 
	ImageData imageData = null; 
	List<Link> slideLinks = new ArrayList<Link>();
	List<String> noteData = new ArrayList<String>();
	/**
	 * This default size is kept unless a caller sets another; 2560 by 1920 is a 4:3 ratio.
	 */
	private int width = 2560;
	private int height = 1920;
	private String footer = "";
	/**
	 * Set only on the slide that holds the map's main image.
	 */
	private boolean headerImage = false; 
	
	public List<SlideElement> getElements() {
		return elements;
	}
	public void setElements(List<SlideElement> elements) {
		this.elements = elements;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public List<String> getNoteData() {
		return noteData;
	}
	public void setNoteData(List<String> noteData) {
		this.noteData = noteData;
	}
	public String getColor() {
		return color;
	}
	public void setColor(String color) {
		this.color = color;
	}
	public String getTopicOid() {
		return topicOid;
	}
	public void setTopicOid(String topicOid) {
		this.topicOid = topicOid;
	}
	public List<Link> getSlideLinks() {
		return slideLinks;
	}
	public void setSlideLinks(List<Link> slideLinks) {
		this.slideLinks = slideLinks;
	}
	public ImageData getImageData() {
		return imageData;
	}
	public void setImageData(ImageData imageData) {
		this.imageData = imageData;
	}
	public int getWidth() {
		return width;
	}
	public void setWidth(int width) {
		this.width = width;
	}
	public int getHeight() {
		return height;
	}
	public void setHeight(int height) {
		this.height = height;
	}
	public boolean isHeaderImage() {
		return headerImage;
	}
	public void setHeaderImage(boolean headerImage) {
		this.headerImage = headerImage;
	}
	public String getFooter() {
		return footer;
	}
	public void setFooter(String footer) {
		this.footer = footer;
	}
	/**
	 * Returns true at the first match. It checks the slide's own topic oid first, then each
	 * element's oid in list order. The builder calls this so it does not add an internal link to a
	 * topic already shown on the slide.
	 */
	public boolean hasOid(String oid) {
		if(getTopicOid().equals(oid)) return true;
		for(SlideElement element: getElements()) {
			if(element.getTopicOid().equals(oid)) {
				return true;
			}
		}
		return false;
	}
	
	
	
}
