/*
 * Binds a boundary element: a wrapper-free list of "ap:BoundaryViewGroup" children plus optional
 * color, line style, shape, summary-topic and loading-state elements. Every child element field is
 * null when its element is absent.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

public class Boundary extends BasicMapData{

	/**
	 * Implicit list, so view groups sit directly inside the boundary; the list is null until it is
	 * set.
	 */
	@XStreamImplicit(itemFieldName = "ap:BoundaryViewGroup")
	private List<BoundaryViewGroup> boundaryViewGroups;

	@XStreamAlias(value = "ap:Color")
	private Color color;

	@XStreamAlias(value = "ap:LineStyle")
	private LineStyle lineStyle;

	@XStreamAlias(value = "ap:BoundaryShape")
	private BoundaryShape boundaryShape;

	/**
	 * The summary topic is bound under its own alias, "ap:OneSummaryTopic", but uses the same
	 * OneTopic type.
	 */
	@XStreamAlias(value = "ap:OneSummaryTopic")
	private OneTopic oneSummaryTopic;

	@XStreamAlias(value = "ap:LoadingState")
	private LoadingState loadingState;

	public List<BoundaryViewGroup> getBoundaryViewGroups(){
		return boundaryViewGroups;
	}

	public void setBoundaryViewGroups(List<BoundaryViewGroup> boundaryViewGroups){
		this.boundaryViewGroups = boundaryViewGroups;
	}

	public Color getColor(){
		return color;
	}

	public void setColor(Color color){
		this.color = color;
	}

	public LineStyle getLineStyle(){
		return lineStyle;
	}

	public void setLineStyle(LineStyle lineStyle){
		this.lineStyle = lineStyle;
	}

	public BoundaryShape getBoundaryShape(){
		return boundaryShape;
	}

	public void setBoundaryShape(BoundaryShape boundaryShape){
		this.boundaryShape = boundaryShape;
	}

	public OneTopic getOneSummaryTopic(){
		return oneSummaryTopic;
	}

	public void setOneSummaryTopic(OneTopic oneSummaryTopic){
		this.oneSummaryTopic = oneSummaryTopic;
	}

	public LoadingState getLoadingState(){
		return loadingState;
	}

	public void setLoadingState(LoadingState loadingState){
		this.loadingState = loadingState;
	}

}
