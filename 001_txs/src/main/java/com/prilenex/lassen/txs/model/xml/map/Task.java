/*
 * Binds an ap:Task XML element to a Java object through XStream annotations: each task value and
 * read-only flag is an XML attribute, and the start and deadline dates pass through
 * DateConverterExtended. Besides plain accessors, the class builds display strings.
 * getDurationText turns the stored hours or minutes into a phrase chosen by DurationUnit.
 * getPriorityIconName strips the urn:prilenex: prefix from the priority. getPercentIconName
 * appends the percentage to "Percent". These derived methods read the fields through the getters,
 * so they reflect whatever was last parsed or set.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.prilenex.lassen.txs.model.converters.xstream.DateConverterExtended;
import com.prilenex.lassen.txs.util.StringUtil;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamConverter;

import java.util.Date;

@XStreamAlias("ap:Task")
public class Task extends BasicMapData {
    /**
     * Kept as the raw attribute string; getPriorityIconName derives an icon name from it, and
     * isTaskPriorityNull reports whether it was never set.
     */
    @XStreamAlias("TaskPriority")
    @XStreamAsAttribute
    private String taskPriority;

    // READ ONLY
    @XStreamAlias("TaskPriorityReadOnly")
    @XStreamAsAttribute
    private boolean readOnly;

    /**
     * These read-only flags are primitive booleans, so each reads false when its attribute was
     * never set.
     */
    @XStreamAlias("DurationReadOnly")
    @XStreamAsAttribute
    private boolean durationReadOnly;

    @XStreamAlias("StartDateReadOnly")
    @XStreamAsAttribute
    private boolean startDateReadOnly;

    @XStreamAlias("DeadlineDateReadOnly")
    @XStreamAsAttribute
    private boolean deadlineDateReadOnly;

    @XStreamAlias("TaskPercentageReadOnly")
    @XStreamAsAttribute
    private boolean taskPercentageReadOnly;

    @XStreamAlias("ResourcesReadOnly")
    @XStreamAsAttribute
    private boolean resourcesReadOnly;

    /*
     * TaskPercentage (value)
     */
    @XStreamAlias("TaskPercentage")
    @XStreamAsAttribute
    private Integer taskPercentage;

    /*
     * StartDate (value)
     */
    @XStreamAlias("StartDate")
    @XStreamConverter(DateConverterExtended.class)
    @XStreamAsAttribute
    private Date taskStartDate;

    /*
     * DeadlineDate (value)
     */
    @XStreamAlias("DeadlineDate")
    @XStreamConverter(DateConverterExtended.class)
    @XStreamAsAttribute
    private Date taskDeadlineDate;

    /**
     * Holds the urn:prilenex: unit name that getDurationText matches to choose which duration field
     * to show and how to scale it.
     */
    @XStreamAlias("DurationUnit")
    @XStreamAsAttribute
    private String durationUnit;

    /**
     * Kept as one raw attribute string; nothing in this class splits or checks it.
     */
    @XStreamAlias("Resources")
    @XStreamAsAttribute
    private String resources;
    
    /* Duration in hours */
    @XStreamAlias("DurationHours")
    @XStreamAsAttribute
    private int durationHours;
    
    /* Duration in minutes */
    @XStreamAlias("DurationMinutes")
    @XStreamAsAttribute
    private int durationMinutes;
	
	/**
	 * getDurationText uses this value only for the urn:prilenex:Minute unit; every other unit
	 * works from durationHours.
	 */
	public int getDurationMinutes() {
		return durationMinutes;
	}

	public void setDurationMinutes(int durationMinutes) {
		this.durationMinutes = durationMinutes;
	}

	/**
     * @return the taskPriority
     */
    public String getTaskPriority() {
        return taskPriority;
    }
    
    /**
     * @param taskPriority the taskPriority to set
     */
    public void setTaskPriority(final String taskPriority) {
        this.taskPriority = taskPriority;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(final boolean readOnly) {
        this.readOnly = readOnly;
    }

    public boolean isDurationReadOnly() {
        return durationReadOnly;
    }

    public void setDurationReadOnly(final boolean durationReadOnly) {
        this.durationReadOnly = durationReadOnly;
    }

    public boolean isStartDateReadOnly() {
        return startDateReadOnly;
    }

    public void setStartDateReadOnly(final boolean startDateReadOnly) {
        this.startDateReadOnly = startDateReadOnly;
    }

    public boolean isDeadlineDateReadOnly() {
        return deadlineDateReadOnly;
    }

    public void setDeadlineDateReadOnly(final boolean deadlineDateReadOnly) {
        this.deadlineDateReadOnly = deadlineDateReadOnly;
    }

    public boolean isTaskPercentageReadOnly() {
        return taskPercentageReadOnly;
    }

    public void setTaskPercentageReadOnly(final boolean taskPercentageReadOnly) {
        this.taskPercentageReadOnly = taskPercentageReadOnly;
    }

    public boolean isResourcesReadOnly() {
        return resourcesReadOnly;
    }

    public void setResourcesReadOnly(final boolean resourcesReadOnly) {
        this.resourcesReadOnly = resourcesReadOnly;
    }
    
    /**
     * Lets callers tell an absent percentage from a real 0, since getTaskPercentage returns 0 for
     * both.
     */
    public boolean isTaskPercentageNull(){
    	return taskPercentage==null;
    }
    
    /**
     * Tests for null only, so an empty priority counts as present here even though
     * getPriorityIconName then returns null for it.
     */
    public boolean isTaskPriorityNull(){
    	return taskPriority==null;
    }
    
    
    /**
     * @return the taskPercentage
     */
    public int getTaskPercentage() {
    	// Unboxing a null Integer would throw NullPointerException, so an unset percentage reads
    	// as 0 instead.
    	if(taskPercentage==null)
    		return 0;
        return taskPercentage;
    }

    /**
     * @param taskPercentage the taskPercentage to set
     */
    public void setTaskPercentage(final int taskPercentage) {
        // The int is autoboxed, so this setter never stores null; once it is called,
        // isTaskPercentageNull returns false.
        this.taskPercentage = taskPercentage;
    }

    /**
     * @return the taskStartDate
     */
    public Date getTaskStartDate() {
        return taskStartDate;
    }

    /**
     * @param taskStartDate the taskStartDate to set
     */
    public void setTaskStartDate(final Date taskStartDate) {
        this.taskStartDate = taskStartDate;
    }

    /**
     * @return the taskDeadlineDate
     */
    public Date getTaskDeadlineDate() {
        return taskDeadlineDate;
    }

    /**
     * @param taskDeadlineDate the taskDeadlineDate to set
     */
    public void setTaskDeadlineDate(final Date taskDeadlineDate) {
        this.taskDeadlineDate = taskDeadlineDate;
    }

    /**
     * @return the durationUnit
     */
    public String getDurationUnit() {
        return durationUnit;
    }

    /**
     * @param durationUnit the durationUnit to set
     */
    public void setDurationUnit(final String durationUnit) {
        this.durationUnit = durationUnit;
    }

    /**
     * @return the resources
     */
    public String getResources() {
        return resources;
    }

    /**
     * @param resources the resources to set
     */
    public void setResources(final String resources) {
        this.resources = resources;
    }
    
    /**
     * A primitive int, so it is 0 when the attribute was never set.
     */
    public int getDurationHours() {
        return durationHours;
    }
    
    public void setDurationHours(final int durationHours) {
        this.durationHours = durationHours;
    }
    
    /**
     * Get duration as text
     */
    public String getDurationText() {
    	// Both amounts are read, but the unit picks which one is used. Day, week and month divide
    	// the hours by fixed rates of 8, 40 and 160, and integer division drops any remainder.
    	int hours = this.getDurationHours();
    	int minutes = this.getDurationMinutes();
        String unit = this.getDurationUnit();
        String result;
        String plural;
        if ("urn:prilenex:Minute".equals(unit)) {
            // The plural s is added only above 1, so 0 gives "0 minute" and 1 gives "1 minute".
            plural = (minutes > 1) ? "s" : "";
            result = minutes + " minute" + plural;
        } else if ("urn:prilenex:Hour".equals(unit)) {
            plural = (hours > 1) ? "s" : "";
            result = hours + " hour" + plural;
        } else if ("urn:prilenex:Day".equals(unit)) {
            // Example: 20 hours gives 20/8 = 2, so "2 days"; 12 hours gives 1, so "1 day"; 4 hours
            // gives 0, so "0 day".
            plural = (hours / 8 > 1) ? "s" : "";
            result = (hours / 8) + " day" + plural;
        } else if ("urn:prilenex:Week".equals(unit)) {
            plural = (hours / 40 > 1) ? "s" : "";
            // Example: 100 hours gives 100/40 = 2, so "2 weeks".
            result = (hours / 40) + " week" + plural;
        } else if ("urn:prilenex:Month".equals(unit)) {
            plural = (hours / 160 > 1) ? "s" : "";
            // Example: 480 hours gives 480/160 = 3, so "3 months".
            result = (hours / 160) + " month" + plural;
        } else {
            // A null or unrecognised unit yields an empty string rather than null.
            result = "";
        }
        return result;
    }

    /**
     * Get task priority icon identifier
     */
    public String getPriorityIconName() {
        String result = null;
        // Returns null when StringUtil.isEmpty rejects the priority.
        if (!StringUtil.isEmpty(this.getTaskPriority())) {
            String priority = this.getTaskPriority();
            String prefix = "urn:prilenex:";
            // Drops the prefix and anything before it, so "urn:prilenex:X" gives "X". Without the
            // prefix the result stays null.
            int pos = priority.indexOf(prefix);
            if (pos > -1) {
                result = priority.substring(pos + prefix.length());
            }

        }
        return result;
    }
    
    public String getPercentIconName() {
        // The percentage is joined with no padding, so 50 gives "Percent50" and an unset
        // percentage gives "Percent0".
        return "Percent"+getTaskPercentage();
    }

}
