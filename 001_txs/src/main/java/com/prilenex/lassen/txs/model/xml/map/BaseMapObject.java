package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamOmitField;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class stands for the basic Object of the Mind Map Model.
 * 
 * It contains the fields shared by the classes that are transformed from XML
 * to objects (POJO) and vice versa.
 */
public class BaseMapObject{

	@XStreamOmitField
	private Map<String, String> missingAttributesMapping;

	@XStreamOmitField
	private List<String> missingElementsMapping;

	public Map getMissingAttributesMapping(){
		if(null == missingAttributesMapping){
			missingAttributesMapping = new HashMap<String, String>();
		}
		return missingAttributesMapping;
	}

	public void setMissingAttributesMapping(Map<String, String> missingAttributesMapping){
		this.missingAttributesMapping = missingAttributesMapping;
	}

	public List<String> getMissingElementsMapping(){
		if(null == missingElementsMapping){
			missingElementsMapping = new ArrayList<String>();
		}
		return missingElementsMapping;
	}

	public void setMissingElementsMapping(List<String> missingElementsMapping){
		this.missingElementsMapping = missingElementsMapping;
	}

}
