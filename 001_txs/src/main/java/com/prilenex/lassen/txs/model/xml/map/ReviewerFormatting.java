package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * Per-reviewer display formatting, all held as attributes of one element. There is no class-level
 * alias, so the element name comes from the field that holds this object.
 */
public class ReviewerFormatting extends BasicMapData {


    /**
     * Colors are plain strings with no format check, and whatever is set is written back verbatim.
     * A null color leaves out its attribute.
     */
    @XStreamAlias ("TopicFillColor")
    @XStreamAsAttribute
    private String topicFillColor;
    
    @XStreamAlias ("TopicFontColor")
    @XStreamAsAttribute
    private String topicFontColor;
    
    /**
     * Prefixes are stored as given. An empty string is written as an empty attribute, while null
     * leaves the attribute out.
     */
    @XStreamAlias ("TopicPrefix")
    @XStreamAsAttribute
    private String topicPrefix;
    
    @XStreamAlias ("NotesFillColor")
    @XStreamAsAttribute
    private String notesFillColor;
    
    @XStreamAlias ("NotesFontColor")
    @XStreamAsAttribute
    private String notesFontColor;
    
    @XStreamAlias ("NotesPrefix")
    @XStreamAsAttribute
    private String notesPrefix;

    /**
     * The automatic flags are boxed, so each has three states: null leaves out the attribute,
     * while true and false write it. Setting a color never touches its matching flag, so a color
     * and a flag of true can both be present.
     */
    @XStreamAlias ("IsTopicFillColorAutomatic")
    @XStreamAsAttribute
    private Boolean isTopicFillColorAutomatic;
    
    @XStreamAlias ("IsTopicFontColorAutomatic")
    @XStreamAsAttribute
    private Boolean isTopicFontColorAutomatic;
    
    @XStreamAlias ("IsNotesFillColorAutomatic")
    @XStreamAsAttribute
    private Boolean isNotesFillColorAutomatic;
    
    @XStreamAlias ("IsNotesFontColorAutomatic")
    @XStreamAsAttribute
    private Boolean isNotesFontColorAutomatic;
    
    
    public ReviewerFormatting() {
        super();
    }

    /**
     * Gets the value of the topicFillColor property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTopicFillColor() {
        // Returns null when the value was never set.
        return topicFillColor;
    }

    /**
     * Sets the value of the topicFillColor property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setTopicFillColor(String value) {
        this.topicFillColor = value;
    }

    /**
     * Gets the value of the topicFontColor property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTopicFontColor() {
        return topicFontColor;
    }

    /**
     * Sets the value of the topicFontColor property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setTopicFontColor(String value) {
        this.topicFontColor = value;
    }

    /**
     * Gets the value of the topicPrefix property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTopicPrefix() {
        return topicPrefix;
    }

    /**
     * Sets the value of the topicPrefix property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setTopicPrefix(String value) {
        this.topicPrefix = value;
    }

    /**
     * Gets the value of the notesFillColor property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getNotesFillColor() {
        return notesFillColor;
    }

    /**
     * Sets the value of the notesFillColor property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setNotesFillColor(String value) {
        this.notesFillColor = value;
    }

    /**
     * Gets the value of the notesFontColor property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getNotesFontColor() {
        return notesFontColor;
    }

    /**
     * Sets the value of the notesFontColor property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setNotesFontColor(String value) {
        this.notesFontColor = value;
    }

    /**
     * Gets the value of the notesPrefix property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getNotesPrefix() {
        return notesPrefix;
    }

    /**
     * Sets the value of the notesPrefix property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setNotesPrefix(String value) {
        this.notesPrefix = value;
    }

    /**
     * Gets the value of the isTopicFillColorAutomatic property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean getIsTopicFillColorAutomatic() {
        // May return null, so unboxing the result straight into a boolean throws a
        // NullPointerException.
        return isTopicFillColorAutomatic;
    }

    /**
     * Sets the value of the isTopicFillColorAutomatic property.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setIsTopicFillColorAutomatic(Boolean value) {
        // Passing null removes the attribute from the output rather than setting it to false.
        this.isTopicFillColorAutomatic = value;
    }

    /**
     * Gets the value of the isTopicFontColorAutomatic property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean getIsTopicFontColorAutomatic() {
        return isTopicFontColorAutomatic;
    }

    /**
     * Sets the value of the isTopicFontColorAutomatic property.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setIsTopicFontColorAutomatic(Boolean value) {
        this.isTopicFontColorAutomatic = value;
    }

    /**
     * Gets the value of the isNotesFillColorAutomatic property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean getIsNotesFillColorAutomatic() {
        return isNotesFillColorAutomatic;
    }

    /**
     * Sets the value of the isNotesFillColorAutomatic property.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setIsNotesFillColorAutomatic(Boolean value) {
        this.isNotesFillColorAutomatic = value;
    }

    /**
     * Gets the value of the isNotesFontColorAutomatic property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean getIsNotesFontColorAutomatic() {
        return isNotesFontColorAutomatic;
    }

    /**
     * Sets the value of the isNotesFontColorAutomatic property.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setIsNotesFontColorAutomatic(Boolean value) {
        this.isNotesFontColorAutomatic = value;
    }
}
