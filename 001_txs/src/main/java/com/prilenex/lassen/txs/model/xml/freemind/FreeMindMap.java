/*
 * Root of a FreeMind document: XStream maps the "map" element onto this class, keeping its version
 * attribute and its top-level "node" children. Each of those children is an FMNode, and deeper
 * levels are reached through FMNode.getFmNodes.
 */
package com.prilenex.lassen.txs.model.xml.freemind;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias(value = "map")
public class FreeMindMap{

	@XStreamAlias(value = "version")
	@XStreamAsAttribute
	private String version;

	@XStreamImplicit(itemFieldName = "node")
	private List<FMNode> fmNodes;

	public String getVersion(){
		return version;
	}

	public void setVersion(String version){
		this.version = version;
	}

	public List<FMNode> getFmNodes(){
		return fmNodes;
	}

	public void setFmNodes(List<FMNode> fmNodes){
		this.fmNodes = fmNodes;
	}

}
