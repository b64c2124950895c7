/*
 * Holds the map-wide hyperlink settings as two attributes, a base url string and a nullable
 * DefaultToAbsolute flag; the accessors pass values through unchanged.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * Hyperlink Options for a map.
 */
public class HyperlinkOptions extends BasicMapData {

	@XStreamAlias("BaseUrl")
	@XStreamAsAttribute
	private String baseUrl;
	/**
	 * Boxed so that a missing attribute is null rather than false.
	 */
	@XStreamAlias("DefaultToAbsolute")
	@XStreamAsAttribute
	private Boolean defaultToAbsolute;


	
	/**
	 * Default constructor.
	 */
	public HyperlinkOptions() {
		
	}
	
	public String getBaseUrl() {
		return baseUrl;
	}

	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	public Boolean getDefaultToAbsolute() {
		return defaultToAbsolute;
	}

	public void setDefaultToAbsolute(Boolean defaultToAbsolute) {
		this.defaultToAbsolute = defaultToAbsolute;
	}
	

}
