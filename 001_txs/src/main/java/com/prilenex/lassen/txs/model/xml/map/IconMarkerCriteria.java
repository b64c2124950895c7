package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * Backend markup for Icon Markers.
 */
public class IconMarkerCriteria extends BasicMapData {
    
    @XStreamAlias("UseStockIcon")
    @XStreamAsAttribute
    protected Boolean useStockIcon;

    @XStreamAlias("StockIconType")
    @XStreamAsAttribute
    protected String stockIconType;

    /**
     * An attribute holds text, so XStream's byte-array converter writes the signature as Base64
     * and decodes it on read.
     */
    @XStreamAlias("IconSignature")
    @XStreamAsAttribute
    protected byte[] iconSignature;

    /**
     * @return the useStockIcon
     */
    public Boolean getUseStockIcon() {
        return useStockIcon;
    }

    /**
     * @param useStockIcon the useStockIcon to set
     */
    public void setUseStockIcon(Boolean useStockIcon) {
        this.useStockIcon = useStockIcon;
    }

    /**
     * @return the stockIconType
     */
    public String getStockIconType() {
        return stockIconType;
    }

    /**
     * @param stockIconType the stockIconType to set
     */
    public void setStockIconType(String stockIconType) {
        this.stockIconType = stockIconType;
    }

    /**
     * @return the iconSignature
     */
    public byte[] getIconSignature() {
        // Returns the stored array itself, not a copy, so changing its bytes changes what is
        // written. The setter likewise keeps the caller's array.
        return iconSignature;
    }

    /**
     * @param iconSignature the iconSignature to set
     */
    public void setIconSignature(byte[] iconSignature) {
        this.iconSignature = iconSignature;
    }
    
}
