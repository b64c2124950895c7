/*
 * One "ap:AlternateImages" element. It adds a CustomImageType child to the image data it inherits
 * from MapImageData.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias(value = "ap:AlternateImages")
public class AlternateImage extends MapImageData{

	@XStreamAlias(value = "CustomImageType")
	private String customImageType;

	public String getCustomImageType(){
		return customImageType;
	}

	public void setCustomImageType(String customImageType){
		this.customImageType = customImageType;
	}
}
