/*
 * Binds one "ap:AttachmentData" element. Most of its values are attributes: an id, the scanner
 * product and version, the file name, size and times. The URI is a child element, "cor:Uri",
 * rather than an attribute. Because the class extends BasicMapData, it also carries the shared
 * attributes such as Dirty, OId and Index, and the ObjectReference child. AttachmentGroup holds
 * these objects as a list.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.prilenex.lassen.txs.model.converters.xstream.DateConverterExtended;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.converters.basic.FloatConverter;

import java.util.Date;

@XStreamAlias(value = "ap:AttachmentData")
public class Attachment extends BasicMapData{

	@XStreamAlias(value = "AttachmentId")
	@XStreamAsAttribute
	private String attachmentId;

	@XStreamAlias(value = "ScannedByProduct")
	@XStreamAsAttribute
	private String scannedByProduct;

	@XStreamAlias(value = "ScannedByVersion")
	@XStreamAsAttribute
	private String scannedByVersion;

	/**
	 * Date attributes go through DateConverterExtended instead of XStream's default date handling;
	 * FileCreated and FileModified use the same converter.
	 */
	@XStreamAlias(value = "ScannedTimestamp")
	@XStreamConverter(value = DateConverterExtended.class)
	@XStreamAsAttribute
	private Date scannedTimestamp;

	@XStreamAlias(value = "FileName")
	@XStreamAsAttribute
	private String fileName;

	/**
	 * The FloatConverter is named explicitly so the attribute text is parsed as a float. The field
	 * is primitive, so a missing FileSize reads as 0.
	 */
	@XStreamAlias(value = "FileSize")
	@XStreamAsAttribute
	@XStreamConverter(value = FloatConverter.class)
	private float fileSize;

	@XStreamAlias(value = "FileCreated")
	@XStreamConverter(value = DateConverterExtended.class)
	@XStreamAsAttribute
	private Date fileCreated;

	@XStreamAlias(value = "FileModified")
	@XStreamConverter(value = DateConverterExtended.class)
	@XStreamAsAttribute
	private Date fileModified;
	
	@XStreamAlias(value = "cor:Uri")
	private String uri;

	public String getAttachmentId(){
		return attachmentId;
	}

	public void setAttachmentId(String attachmentId){
		this.attachmentId = attachmentId;
	}

	public String getScannedByProduct(){
		return scannedByProduct;
	}

	public void setScannedByProduct(String scannedByProduct){
		this.scannedByProduct = scannedByProduct;
	}

	public String getScannedByVersion(){
		return scannedByVersion;
	}

	public void setScannedByVersion(String scannedByVersion){
		this.scannedByVersion = scannedByVersion;
	}

	public Date getScannedTimestamp(){
		return scannedTimestamp;
	}

	public void setScannedTimestamp(Date scannedTimestamp){
		this.scannedTimestamp = scannedTimestamp;
	}

	public String getFileName(){
		return fileName;
	}

	public void setFileName(String fileName){
		this.fileName = fileName;
	}

	public float getFileSize(){
		return fileSize;
	}

	public void setFileSize(float fileSize){
		this.fileSize = fileSize;
	}

	public Date getFileCreated(){
		return fileCreated;
	}

	public void setFileCreated(Date fileCreated){
		this.fileCreated = fileCreated;
	}

	public Date getFileModified(){
		return fileModified;
	}

	public void setFileModified(Date fileModified){
		this.fileModified = fileModified;
	}

	public String getUri(){
		return uri;
	}

	public void setUri(String uri){
		this.uri = uri;
	}
	
}
