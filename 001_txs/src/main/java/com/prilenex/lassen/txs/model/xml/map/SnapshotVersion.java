/*
 * Holds one snapshot version entry as a set of XML attributes that XStream maps through the
 * annotations, each field written as an attribute under its alias and read back from it. Every
 * field has a reference or wrapper type, so an unset field stays null and XStream leaves that
 * attribute out on output; callers must null-check before unboxing the Long values.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import javax.xml.datatype.XMLGregorianCalendar;

public class SnapshotVersion extends BasicMapData {

    /**
     * Stored as raw bytes; the getter and setter pass the same array reference in and out, so
     * changing the array after setting it also changes this object.
     */
    @XStreamAlias("VersionId")
    @XStreamAsAttribute
    protected byte[] versionId;
    @XStreamAlias("VersionLabel")
    @XStreamAsAttribute
    protected String versionLabel;
    @XStreamAlias("UserId")
    @XStreamAsAttribute
    protected Long userId;
    @XStreamAlias("Timestamp")
    @XStreamAsAttribute
    protected XMLGregorianCalendar timestamp;
    @XStreamAlias("VersionNumber")
    @XStreamAsAttribute
    protected Long versionNumber;

    public byte[] getVersionId() {
        return versionId;
    }

    public void setVersionId(byte[] versionId) {
        this.versionId = versionId;
    }

    public String getVersionLabel() {
        return versionLabel;
    }

    public void setVersionLabel(String versionLabel) {
        this.versionLabel = versionLabel;
    }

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

    public Long getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(Long versionNumber) {
        this.versionNumber = versionNumber;
    }
}
