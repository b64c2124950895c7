/*
 * Carries two image-saving flags, SaveAlternateImages and SaveChartPreviewImages, as XML
 * attributes; both are boxed Booleans, so each can be absent rather than false.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class CrossPlatformOptions extends BasicMapData {
    /**
     * Protected, so subclasses can read and set these flags directly as well as through the
     * accessors.
     */
    @XStreamAlias("SaveAlternateImages")
    @XStreamAsAttribute
    protected Boolean saveAlternateImages;

    @XStreamAlias("SaveChartPreviewImages")
    @XStreamAsAttribute
    protected Boolean saveChartPreviewImages;

	public Boolean getSaveAlternateImages() {
		return saveAlternateImages;
	}

	public void setSaveAlternateImages(Boolean saveAlternateImages) {
		this.saveAlternateImages = saveAlternateImages;
	}

	public Boolean getSaveChartPreviewImages() {
		return saveChartPreviewImages;
	}

	public void setSaveChartPreviewImages(Boolean saveChartPreviewImages) {
		this.saveChartPreviewImages = saveChartPreviewImages;
	}

}
