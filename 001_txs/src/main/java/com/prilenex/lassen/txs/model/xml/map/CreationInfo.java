/*
 * Records a user id and two timestamps as XML attributes; every field is boxed or an object, so
 * any left null is omitted, and all are protected for subclasses.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import javax.xml.datatype.XMLGregorianCalendar;

public class CreationInfo extends BasicMapData {
    @XStreamAlias("UserId")
    @XStreamAsAttribute
    protected Long userId;

    /**
     * Timestamp and LocalTimestamp are stored independently; nothing here derives one from the
     * other or checks that they agree.
     */
    @XStreamAlias("Timestamp")
    @XStreamAsAttribute
    protected XMLGregorianCalendar timestamp;

    @XStreamAlias("LocalTimestamp")
    @XStreamAsAttribute
    protected XMLGregorianCalendar localTimestamp;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public XMLGregorianCalendar getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(XMLGregorianCalendar timestamp) {
        this.timestamp = timestamp;
    }

    public XMLGregorianCalendar getLocalTimestamp() {
        return localTimestamp;
    }

    public void setLocalTimestamp(XMLGregorianCalendar localTimestamp) {
        this.localTimestamp = localTimestamp;
    }
}
