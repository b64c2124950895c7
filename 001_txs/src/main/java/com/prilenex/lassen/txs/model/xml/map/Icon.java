package com.prilenex.lassen.txs.model.xml.map;

import com.prilenex.lassen.txs.util.StringUtil;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * Icon representation for a map.
 */
@XStreamAlias("ap:Icon")
public class Icon extends BasicMapData {

	/**
	 * Default constructor.
	 */
	public Icon() {
		
	}
	
	/**
	 * An icon has a type, it's always Icon but an icon
	 * holds the name of the icon.
	 */
	@XStreamAlias("xsi:type")
	@XStreamAsAttribute
	private String xsiType;
	
	/**
	 * Icon type name.
	 */
	@XStreamAlias("IconType")
    @XStreamAsAttribute
	private String iconType;

	/**
	 * @return the xsiType
	 */
	public String getXsiType() {
		return xsiType;
	}

	/**
	 * @param xsiType the xsiType to set
	 */
	public void setXsiType(String xsiType) {
		this.xsiType = xsiType;
	}

	/**
	 * @return the iconType
	 */
	public String getIconType() {
		return iconType;
	}

	/**
	 * @param iconType the iconType to set
	 */
	public void setIconType(String iconType) {
		this.iconType = iconType;
	}
    
	/**
	 * Returns the name of the icon/marker image, or null if the icon type
	 * has no "urn:prilenex:" prefix.
	 */
    public String getIconImageName() {
		// icon image name returned is everything after the "urn:prilenex:"
		if (!StringUtil.isEmpty(getIconType())){
			// For example, "urn:prilenex:Smiley" finds the marker at index 0, skips its 13
			// characters and returns "Smiley". indexOf matches anywhere, so any text before the
			// marker is dropped too. A type that ends at the marker gives "".
			String iconImageName = getIconType();
			final String nameSpaceUrn = "urn:prilenex:"; 
			int nameSpaceUrnIndex = iconImageName.indexOf(nameSpaceUrn);
			if (nameSpaceUrnIndex > -1) {
				return iconImageName.substring(nameSpaceUrnIndex + nameSpaceUrn.length());
			}
		}
		// Reached for an empty type or for one that does not contain the marker.
		return null;
	}
}
