/*
 * Represents one hyperlink element whose properties are all attributes, including url, target and
 * cached name data, and derives a display text from the inherited name and the url.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.prilenex.lassen.txs.util.StringUtil;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * Mapping for Hyperlinks.
 */
@XStreamAlias("ap:Hyperlink")
public class Hyperlink extends BasicMapData {
    
    /**
     * Constant urn values; the class does not apply them itself, so sourceHandling and
     * hyperlinkType stay null until they are set or read.
     */
    public static final String DEFAULT_SOURCE_HANDLING = "urn:prilenex:CopySource";
    public static final String DEFAULT_HYPERLINK_TYPE = "urn:prilenex:Unknown";
    
    @XStreamAlias("HyperlinkSourceHandling")
    @XStreamAsAttribute
    private String sourceHandling;
    @XStreamAlias("HyperlinkType")
    @XStreamAsAttribute
    private String hyperlinkType;
    @XStreamAlias("Url")
    @XStreamAsAttribute
    private String url;
    @XStreamAlias("Target")
    @XStreamAsAttribute
    private String target;
    /**
     * A primitive boolean, so an absent Absolute attribute reads as false and is always written,
     * unlike the nullable String attributes.
     */
    @XStreamAlias("Absolute")
    @XStreamAsAttribute
    private boolean absolute;
    @XStreamAlias("CachedName")
    @XStreamAsAttribute
    private String cachedName;
    @XStreamAlias("CachedDocumentExtension")
    @XStreamAsAttribute
    private String cachedDocumentExtension;
    
    /**
     * Default constructor.
     */
    public Hyperlink() {
	
    }

	public String getSourceHandling() {
		return sourceHandling;
	}

	public void setSourceHandling(String sourceHandling) {
		this.sourceHandling = sourceHandling;
	}

	public String getHyperlinkType() {
		return hyperlinkType;
	}

	public void setHyperlinkType(String hyperlinkType) {
		this.hyperlinkType = hyperlinkType;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public boolean isAbsolute() {
		return absolute;
	}

	public void setAbsolute(boolean absolute) {
		this.absolute = absolute;
	}

	public String getCachedName() {
		return cachedName;
	}

	public void setCachedName(String cachedName) {
		this.cachedName = cachedName;
	}

	public String getCachedDocumentExtension() {
		return cachedDocumentExtension;
	}

	public void setCachedDocumentExtension(String cachedDocumentExtension) {
		this.cachedDocumentExtension = cachedDocumentExtension;
	}
	
	/**
	 * Returns the text that should be used as the link text.
	 */
	public String getLinkText() {
	    // Prefers the inherited name and uses the url only when StringUtil.isEmpty reports the
	    // name empty; for example, no name and url report.pdf gives report.pdf.
	    String linkText = getName();
        if (StringUtil.isEmpty(linkText)) {
            linkText = getUrl();
        }	
        // Can return null or an empty value when both the name and the url are missing.
        return linkText;
	}
}
