/*
 * Keeps seven counts of map content as int XML attributes mapped by XStream, each exposed through
 * a plain getter and setter with no checks or derived values.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class Statistics extends BasicMapData {
    /**
     * All counts are primitive ints, so each attribute is always written, even when zero, and an
     * attribute missing on read leaves its field at 0; nothing here rejects negative values.
     */
    @XStreamAlias("NumberOfTopics")
    @XStreamAsAttribute
    private int numberOfTopics;
    @XStreamAlias("NumberOfWords")
    @XStreamAsAttribute
    private int numberOfWords;
    @XStreamAlias("NumberOfHyperlinks")
    @XStreamAsAttribute
    private int numberOfHyperlinks;
    @XStreamAlias("NumberOfRelationships")
    @XStreamAsAttribute
    private int numberOfRelationships;
    @XStreamAlias("NumberOfPictures")
    @XStreamAsAttribute
    private int numberOfPictures;
    @XStreamAlias("NumberOfBoundaries")
    @XStreamAsAttribute
    private int numberOfBoundaries;
    @XStreamAlias("NumberOfNotes")
    @XStreamAsAttribute
    private int numberOfNotes;

    public int getNumberOfTopics() {
        return numberOfTopics;
    }

    /**
     * Setters store the value as given and no count is recomputed from another, so keeping the
     * counts consistent with the actual map content is up to the caller.
     */
    public void setNumberOfTopics(int numberOfTopics) {
        this.numberOfTopics = numberOfTopics;
    }

    public int getNumberOfWords() {
        return numberOfWords;
    }

    public void setNumberOfWords(int numberOfWords) {
        this.numberOfWords = numberOfWords;
    }

    public int getNumberOfHyperlinks() {
        return numberOfHyperlinks;
    }

    public void setNumberOfHyperlinks(int numberOfHyperlinks) {
        this.numberOfHyperlinks = numberOfHyperlinks;
    }

    public int getNumberOfRelationships() {
        return numberOfRelationships;
    }

    public void setNumberOfRelationships(int numberOfRelationships) {
        this.numberOfRelationships = numberOfRelationships;
    }

    public int getNumberOfPictures() {
        return numberOfPictures;
    }

    public void setNumberOfPictures(int numberOfPictures) {
        this.numberOfPictures = numberOfPictures;
    }

    public int getNumberOfBoundaries() {
        return numberOfBoundaries;
    }

    public void setNumberOfBoundaries(int numberOfBoundaries) {
        this.numberOfBoundaries = numberOfBoundaries;
    }

    public int getNumberOfNotes() {
        return numberOfNotes;
    }

    public void setNumberOfNotes(int numberOfNotes) {
        this.numberOfNotes = numberOfNotes;
    }
}
