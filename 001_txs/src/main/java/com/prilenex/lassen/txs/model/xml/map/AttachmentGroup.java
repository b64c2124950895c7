/*
 * Binds "ap:AttachmentGroup": a wrapper-free list of "ap:AttachmentData" children plus an optional
 * "ap:AttachmentsPermissions" element. It also inherits the shared attributes from BasicMapData.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias(value = "ap:AttachmentGroup")
public class AttachmentGroup extends BasicMapData{

	/**
	 * Implicit list, so each attachment element sits directly inside the group; the list is null
	 * until it is set.
	 */
	@XStreamImplicit(itemFieldName = "ap:AttachmentData")
	private List<Attachment> attachments;

	@XStreamAlias(value = "ap:AttachmentsPermissions")
	private Permissions attachmentsPermissions;

	public List<Attachment> getAttachments(){
		return attachments;
	}

	public void setAttachments(List<Attachment> attachments){
		this.attachments = attachments;
	}

	public Permissions getAttachmentsPermissions(){
		return attachmentsPermissions;
	}

	public void setAttachmentsPermissions(Permissions attachmentsPermissions){
		this.attachmentsPermissions = attachmentsPermissions;
	}
}
