/*
 * Holds the Transparency and ImageTileOption attributes for a background image, on top of the
 * BasicMapData attributes. The fields are protected so that subclasses can reach them directly.
 * Transparency is a boxed Long, so a missing attribute reads as null, not 0.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class BackgroundImageData extends BasicMapData{

	@XStreamAlias(value = "Transparency")
	@XStreamAsAttribute
	protected Long transparency;

	@XStreamAlias(value = "ImageTileOption")
	@XStreamAsAttribute
	protected String imageTileOption;
	

	public Long getTransparency(){
		return transparency;
	}

	public void setTransparency(Long transparency){
		this.transparency = transparency;
	}

	public String getImageTileOption(){
		return imageTileOption;
	}

	public void setImageTileOption(String imageTileOption){
		this.imageTileOption = imageTileOption;
	}

}
