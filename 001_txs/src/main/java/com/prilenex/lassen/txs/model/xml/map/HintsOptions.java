/*
 * Maps the hint settings of a map document onto attributes of a single element: one string, five
 * boxed Boolean flags and a Long interval, each named by its alias. The accessors store and return
 * values without conversion, so an attribute missing from the input reads back as null rather than
 * false or zero, and a null value is left out when the object is written.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * Mapping for Hint Options.
 */
public class HintsOptions extends BasicMapData {

	/**
	 * Kept as a raw string; nothing here parses it into a date or a number.
	 */
	@XStreamAlias("TimestampHintsFrom")
	@XStreamAsAttribute
	private String timestampHintsFrom;
	/**
	 * Boolean rather than boolean lets an absent attribute stay null, distinct from an explicit
	 * false; code that unboxes it in a condition needs a null check first.
	 */
	@XStreamAlias("ShowRemoteActionHints")
	@XStreamAsAttribute
	protected Boolean showRemoteActionHints;
	@XStreamAlias("ShowRemoteSelectionHints")
	@XStreamAsAttribute
	protected Boolean showRemoteSelectionHints;
	@XStreamAlias("ShowTimestampHints")
	@XStreamAsAttribute
	protected Boolean showTimestampHints;
	@XStreamAlias("IncludeOwnTimestampHints")
	@XStreamAsAttribute
	protected Boolean includeOwnTimestampHints;
	@XStreamAlias("TimestampHintsDisplayRelative")
	@XStreamAsAttribute
	protected Boolean timestampHintsDisplayRelative;
	/**
	 * Long rather than long for the same reason; this class does not fix the unit of the interval.
	 */
	@XStreamAlias("TimestampHintsInterval")
	@XStreamAsAttribute
	protected Long timestampHintsInterval;


	
	/**
	 * Default constructor.
	 */
	public HintsOptions() {
		
	}
	
	/**
	 * Getter and setter pairs pass values straight through, and no defaults are filled in.
	 */
	public String getTimestampHintsFrom() {
		return timestampHintsFrom;
	}

	public void setTimestampHintsFrom(String timestampHintsFrom) {
		this.timestampHintsFrom = timestampHintsFrom;
	}

	/**
	 * @return the showRemoteActionHints
	 */
	public Boolean getShowRemoteActionHints() {
		return showRemoteActionHints;
	}

	/**
	 * @param showRemoteActionHints the showRemoteActionHints to set
	 */
	public void setShowRemoteActionHints(Boolean showRemoteActionHints) {
		this.showRemoteActionHints = showRemoteActionHints;
	}

	/**
	 * @return the showRemoteSelectionHints
	 */
	public Boolean getShowRemoteSelectionHints() {
		return showRemoteSelectionHints;
	}

	/**
	 * @param showRemoteSelectionHints the showRemoteSelectionHints to set
	 */
	public void setShowRemoteSelectionHints(Boolean showRemoteSelectionHints) {
		this.showRemoteSelectionHints = showRemoteSelectionHints;
	}

	/**
	 * @return the showTimestampHints
	 */
	public Boolean getShowTimestampHints() {
		return showTimestampHints;
	}

	/**
	 * @param showTimestampHints the showTimestampHints to set
	 */
	public void setShowTimestampHints(Boolean showTimestampHints) {
		this.showTimestampHints = showTimestampHints;
	}

	/**
	 * @return the includeOwnTimestampHints
	 */
	public Boolean getIncludeOwnTimestampHints() {
		return includeOwnTimestampHints;
	}

	/**
	 * @param includeOwnTimestampHints the includeOwnTimestampHints to set
	 */
	public void setIncludeOwnTimestampHints(Boolean includeOwnTimestampHints) {
		this.includeOwnTimestampHints = includeOwnTimestampHints;
	}

	/**
	 * @return the timestampHintsDisplayRelative
	 */
	public Boolean getTimestampHintsDisplayRelative() {
		return timestampHintsDisplayRelative;
	}

	/**
	 * @param timestampHintsDisplayRelative the timestampHintsDisplayRelative to set
	 */
	public void setTimestampHintsDisplayRelative(Boolean timestampHintsDisplayRelative) {
		this.timestampHintsDisplayRelative = timestampHintsDisplayRelative;
	}

	/**
	 * @return the timestampHintsInterval
	 */
	public Long getTimestampHintsInterval() {
		// Returns null when the attribute was absent, so unboxing the result to long throws
		// NullPointerException.
		return timestampHintsInterval;
	}

	/**
	 * @param timestampHintsInterval the timestampHintsInterval to set
	 */
	public void setTimestampHintsInterval(Long timestampHintsInterval) {
		this.timestampHintsInterval = timestampHintsInterval;
	}

	

}
