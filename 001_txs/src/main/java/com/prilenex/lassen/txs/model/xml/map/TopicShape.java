/*
 * Adds one string attribute, SubTopicsVerticalAlignment, to the inherited BinaryData. The value is
 * stored exactly as given, with no checking; Topic holds an instance in its topicShape field.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class TopicShape extends BinaryData
{
    @XStreamAlias("SubTopicsVerticalAlignment")
    @XStreamAsAttribute
    private String verticalAlignment;

    /**
     * @return the verticalAlignment
     */
    public String getVerticalAlignment()
    {
        return verticalAlignment;
    }

    /**
     * @param verticalAlignment
     *            the verticalAlignment to set
     */
    public void setVerticalAlignment(String verticalAlignment)
    {
        this.verticalAlignment = verticalAlignment;
    }

}
