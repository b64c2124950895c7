/*
 * Collects repeated "ap:AlternateImages" elements as an implicit list, with no wrapper element;
 * the list is null until it is set.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

public class AlternateImageData extends BaseMapObject{

	@XStreamImplicit(itemFieldName = "ap:AlternateImages")
	private List<AlternateImage> alternateImages;

	public List<AlternateImage> getAlternateImages(){
		return alternateImages;
	}

	public void setAlternateImages(List<AlternateImage> alternateImages){
		this.alternateImages = alternateImages;
	}

}
