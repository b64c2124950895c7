package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * Criteria made of repeated child elements plus one time-criteria element. Each implicit list is
 * null when no matching elements were read.
 */
public class TaskCriteriaGroup extends BasicMapData {

    @XStreamImplicit(itemFieldName = "ap:TaskPriority")
    protected List<TaskPriority> taskPriority;

    @XStreamImplicit(itemFieldName = "ap:TaskPercentage")
    protected List<TaskPercentage> taskPercentage;

    /**
     * Uses the same Name type as taskCategoryName. Only the element name, ap:TaskResourceName
     * versus ap:TaskCategoryName, keeps the two lists apart.
     */
    @XStreamImplicit(itemFieldName = "ap:TaskResourceName")
    protected List<Name> taskResourceName;

    @XStreamImplicit(itemFieldName = "ap:TaskCategoryName")
    protected List<Name> taskCategoryName;

    /**
     * A single child element, null when absent.
     */
    @XStreamAlias("ap:TaskTimeCriteria")
    protected TaskTimeCriteria taskTimeCriteria;

    /**
     * @return the taskPriority
     */
    public List<TaskPriority> getTaskPriority() {
        return taskPriority;
    }

    /**
     * @param taskPriority the taskPriority to set
     */
    public void setTaskPriority(final List<TaskPriority> taskPriority) {
        this.taskPriority = taskPriority;
    }

    /**
     * @return the taskPercentage
     */
    public List<TaskPercentage> getTaskPercentage() {
        return taskPercentage;
    }

    /**
     * @param taskPercentage the taskPercentage to set
     */
    public void setTaskPercentage(final List<TaskPercentage> taskPercentage) {
        this.taskPercentage = taskPercentage;
    }

    /**
     * @return the taskResourceName
     */
    public List<Name> getTaskResourceName() {
        return taskResourceName;
    }

    /**
     * @param taskResourceName the taskResourceName to set
     */
    public void setTaskResourceName(final List<Name> taskResourceName) {
        this.taskResourceName = taskResourceName;
    }

    /**
     * @return the taskCategoryName
     */
    public List<Name> getTaskCategoryName() {
        return taskCategoryName;
    }

    /**
     * @param taskCategoryName the taskCategoryName to set
     */
    public void setTaskCategoryName(final List<Name> taskCategoryName) {
        this.taskCategoryName = taskCategoryName;
    }

    /**
     * @return the taskTimeCriteria
     */
    public TaskTimeCriteria getTaskTimeCriteria() {
        return taskTimeCriteria;
    }

    /**
     * @param taskTimeCriteria the taskTimeCriteria to set
     */
    public void setTaskTimeCriteria(final TaskTimeCriteria taskTimeCriteria) {
        this.taskTimeCriteria = taskTimeCriteria;
    }

}
