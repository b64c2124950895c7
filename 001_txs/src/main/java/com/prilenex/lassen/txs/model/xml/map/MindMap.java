/*
 * Models a whole mind map document as the XStream-bound root element ap:Map, with one field per
 * child element, and adds lookups over the parsed tree. Byte content is kept in a transient map
 * keyed by name and served by getBinaryData, which strips any scheme prefix. Once the topic tree
 * is attached through setOneTopic or addRoot, buildRelatedTopics walks it. The walk assigns
 * heading levels, display names, map back-references and callout flags, fills topicsByOid and
 * topicCount, and links relationship endpoints into each source topic's related list. Default
 * names come from the StyleGroup defaults, with fixed fallbacks when those are missing.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.prilenex.lassen.txs.model.html.annotated.ImageData;
import com.prilenex.lassen.txs.util.ImageUtil;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.util.StringUtils;

@XStreamAlias("ap:Map")
public class MindMap extends BasicMapData
{
    /**
     * Static, so setLogger replaces the logger for every MindMap instance, not only the one it is
     * called on.
     */
    private static Logger logger = Logger.getLogger(MindMap.class);

    @XStreamAlias("ap:OneTopic")
    private OneTopic oneTopic;
    @XStreamAlias("ap:StyleGroup")
    private StyleGroup styleGroup;
    @XStreamAlias("ap:Relationships")
    private Relationships relationships;
    /**
     * Implicit list: each cor:Custom element becomes one entry, with no wrapping element around
     * the entries.
     */
    @XStreamImplicit(itemFieldName = "cor:Custom")
    private List<CustomAttribute> attributes;
    /**
     * Omitted from XML. The serialized view groups live in mapViewGroup, whose ap:MapViewGroup
     * elements are implicit entries, so the two lists are independent of each other.
     */
    @XStreamOmitField()
    private List<MapViewGroup> mapViewGroups;
    @XStreamAlias("ap:DocumentGroup")
    private DocumentGroup documentGroup;
    @XStreamAlias("ap:MarkersSetGroup")
    private MarkersSetGroup markersSetGroup;
    @XStreamAlias("ap:Name")
    private BasicMapData nameData;
    @XStreamAlias("cor:Baselines")
    protected List<Baseline> baselines;
    @XStreamAlias("ap:ReviewGroup")
    private ReviewGroup reviewGroup;
    @XStreamAlias("ap:Locked")
    private Locked locked;
    @XStreamAlias("ap:NotesWindow")
    private NotesWindow notesWindow;
    @XStreamAlias("ap:Owner")
    private Owner owner;
    @XStreamAlias("ap:LinkType")
    private LinkType linkType;
    @XStreamAlias("ap:Archived")
    private Archived archived;
    @XStreamAlias("ap:ModificationStamp")
    private ModificationStamp modificationStamp;
    @XStreamAlias("ap:NamedViewGroup")
    private NamedViewGroup namedViewGroup;
    @XStreamImplicit(itemFieldName = "ap:MapViewGroup")
    protected List<MapViewGroup> mapViewGroup;
    @XStreamAlias("ap:Deleted")
    protected Deleted deleted;

    @XStreamAlias("ap:Important")
    protected Important important;
    @XStreamAlias("ap:PresenceGroup")
    protected PresenceGroup presenceGroup;
    @XStreamAlias("ap:LocalPresenceGroup")
    protected LocalPresenceGroup localPresenceGroup;
    @XStreamAlias("ap:InheritAccessGroup")
    protected InheritAccessGroup inheritAccessGroup;
    @XStreamAlias("ap:FiltersGroup")
    protected FiltersGroup filtersGroup;
    @XStreamAlias("ap:CreationInfo")
    protected CreationInfo creationInfo;
    @XStreamAlias("ap:Transition")
    protected Transition transition;
    @XStreamAlias("ap:SnapshotVersionsGroup")
    protected SnapshotVersionsGroup snapshotVersionsGroup;

    /**
     * Maps each oid to its topic. Every buildRelatedTopics call replaces it with a fresh map, and
     * until then it is stale.
     */
    @XStreamOmitField()
    private Map<String, Topic> topicsByOid = new HashMap<String, Topic>();
    @XStreamOmitField()
    private int topicCount = 0;
    /**
     * Transient, so XStream neither writes nor reads it; callers fill it through setBinaryData or
     * through the returned map. getBinaryData strips any scheme prefix before the lookup, so
     * entries must be stored under the bare name.
     */
    private transient Map<String, byte[]> binaryData = new HashMap<String, byte[]>();

    public FiltersGroup getFiltersGroup() {
        return filtersGroup;
    }

    public void setFiltersGroup(FiltersGroup filtersGroup) {
        this.filtersGroup = filtersGroup;
    }

    public CreationInfo getCreationInfo() {
        return creationInfo;
    }

    public void setCreationInfo(CreationInfo creationInfo) {
        this.creationInfo = creationInfo;
    }

    public OneTopic getOneTopic() {
        return oneTopic;
    }

    public void setOneTopic(OneTopic oneTopic) {
        this.oneTopic = oneTopic;
    }

    public List<CustomAttribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<CustomAttribute> attributes) {
        this.attributes = attributes;
    }
    

    public StyleGroup getStyleGroup() {
        return styleGroup;
    }

    public void setStyleGroup(StyleGroup styleGroup) {
        this.styleGroup = styleGroup;
    }

    public List<MapViewGroup> getMapViewGroups() {
        return mapViewGroups;
    }

    public void setMapViewGroups(List<MapViewGroup> mapViewGroups) {
        this.mapViewGroups = mapViewGroups;
    }

    public DocumentGroup getDocumentGroup() {
        return documentGroup;
    }

    public void setDocumentGroup(DocumentGroup documentGroup) {
        this.documentGroup = documentGroup;
    }

    public MarkersSetGroup getMarkersSetGroup() {
        return markersSetGroup;
    }

    public void setMarkersSetGroup(MarkersSetGroup markersSetGroup) {
        this.markersSetGroup = markersSetGroup;
    }

    public BasicMapData getNameData() {
        return nameData;
    }

    public void setNameData(BasicMapData nameData) {
        this.nameData = nameData;
    }

    public Map<String, byte[]> getBinaryData() {
        return binaryData;
    }

    public void setBinaryData(Map<String, byte[]> binaryData) {
        this.binaryData = binaryData;
    }

    public Relationships getRelationships() {
        return this.relationships;
    }

    public void setRelationships(Relationships relationships)
    {
        this.relationships = relationships;
    }

    public Logger getLogger() {
        return logger;
    }

    public void setLogger(Logger logger) {
        MindMap.logger = logger;
    }
    

    public List<Baseline> getBaselines() {
        return baselines;
    }

    public void setBaselines(List<Baseline> baselines) {
        this.baselines = baselines;
    }

    public ReviewGroup getReviewGroup() {
        return reviewGroup;
    }

    public void setReviewGroup(ReviewGroup reviewGroup) {
        this.reviewGroup = reviewGroup;
    }

    public Locked getLocked() {
		return locked;
	}

	public void setLocked(Locked locked) {
		this.locked = locked;
	}

	public NotesWindow getNotesWindow() {
        return notesWindow;
    }

    public void setNotesWindow(NotesWindow notesWindow) {
        this.notesWindow = notesWindow;
    }

    /**
     * Wraps a new stream around the stored array on each call, so reading one stream does not
     * affect later calls. Returns null when getBinaryData finds nothing.
     */
    public InputStream getBinaryDataAsInput(String name) {
        byte[] data = getBinaryData(name);
        if (data != null) {
            return new ByteArrayInputStream(data);
        }

        return null;
    }

    public byte[] getBinaryData(String name) {
        byte[] result = null;

        if (this.binaryData != null && name != null) {
            int idx = name.indexOf("://");
            if (idx > -1) {
                idx += "://".length();
                name = name.substring(idx);
            }
            result = this.binaryData.get(name);
        }

        return result;
    }
    
    
    public NamedViewGroup getNamedViewGroup() {
		return namedViewGroup;
	}

	public void setNamedViewGroup(NamedViewGroup namedViewGroup) {
		this.namedViewGroup = namedViewGroup;
	}

	public Owner getOwner() {
		return owner;
	}

	public void setOwner(Owner owner) {
		this.owner = owner;
	}

	public LinkType getLinkType() {
		return linkType;
	}

	public void setLinkType(LinkType linkType) {
		this.linkType = linkType;
	}

	public Archived getArchived() {
		return archived;
	}

	public void setArchived(Archived archived) {
		this.archived = archived;
	}

	public ModificationStamp getModificationStamp() {
		return modificationStamp;
	}

	public void setModificationStamp(ModificationStamp modificationStamp) {
		this.modificationStamp = modificationStamp;
	}
	
	public List<MapViewGroup> getMapViewGroup() {
		return mapViewGroup;
	}

	public void setMapViewGroup(List<MapViewGroup> mapViewGroup) {
		this.mapViewGroup = mapViewGroup;
	}

	public Deleted getDeleted() {
		return deleted;
	}

	public void setDeleted(Deleted deleted) {
		this.deleted = deleted;
	}
	
	public Important getImportant() {
		return important;
	}

	public void setImportant(Important important) {
		this.important = important;
	}
	
	public PresenceGroup getPresenceGroup() {
		return presenceGroup;
	}

	public void setPresenceGroup(PresenceGroup presenceGroup) {
		this.presenceGroup = presenceGroup;
	}

	public LocalPresenceGroup getLocalPresenceGroup() {
		return localPresenceGroup;
	}

	public void setLocalPresenceGroup(LocalPresenceGroup localPresenceGroup) {
		this.localPresenceGroup = localPresenceGroup;
	}

	public InheritAccessGroup getInheritAccessGroup() {
		return inheritAccessGroup;
	}

	public void setInheritAccessGroup(InheritAccessGroup inheritAccessGroup) {
		this.inheritAccessGroup = inheritAccessGroup;
	}
	
	public Transition getTransition() {
		return transition;
	}

	public void setTransition(Transition transition) {
		this.transition = transition;
	}

	public SnapshotVersionsGroup getSnapshotVersionsGroup() {
		return snapshotVersionsGroup;
	}

	public void setSnapshotVersionsGroup(SnapshotVersionsGroup snapshotVersionsGroup) {
		this.snapshotVersionsGroup = snapshotVersionsGroup;
	}

	/**
	 * Wraps the topic in a new OneTopic, replacing any existing wrapper and the previous root with
	 * it. buildRelatedTopics must be run again to index the new tree.
	 */
	public void addRoot(Topic topic) {
        OneTopic oneTopic = new OneTopic();
        oneTopic.setTopic(topic);
        setOneTopic(oneTopic);
    }

    public Topic getRoot() {
        if (getOneTopic() != null) {
            return getOneTopic().getTopic();
        }
        return null;
    }

    /**
     * Chooses a default name for a topic that has no text, and callouts take
     * getCalloutDefaultName. Without a StyleGroup the result is "Subtopic". When no matching
     * defaults group or default text is found, the result is "SubTopic", with a capital T.
     */
    public String getDefaultTopicName(int headingLevel, boolean isLabel, boolean isCallout) {
        if (isCallout) {
            return getCalloutDefaultName();
        }
        if (getStyleGroup() == null) {
            return "Subtopic";
        }
        DefaultsGroup defaultsGroup = null;
        // At level 0, the label defaults group is picked when isLabel is set, and otherwise the
        // root topic defaults group. Each branch applies only if its group exists; if it does not,
        // defaultsGroup stays null.
        if (headingLevel == 0 && isLabel && getStyleGroup().getLabelTopicDefaultsGroups() != null) {
            defaultsGroup = getStyleGroup().getLabelTopicDefaultsGroups();
        }
        if (headingLevel == 0 && !isLabel && getStyleGroup().getRootTopicDefaultsGroup() != null) {
            defaultsGroup = getStyleGroup().getRootTopicDefaultsGroup();
        }
        if (headingLevel > 0 && getStyleGroup().getRootSubTopicDefaultsGroup() != null) {
            // Levels above 0 index the subtopic defaults list starting from one and are clamped to
            // its size. With three entries, level 1 uses index 0 and level 5 uses index 2. An
            // empty list makes idx 0, and get(-1) then throws IndexOutOfBoundsException.
            int idx = headingLevel;
            if (idx > getStyleGroup().getRootSubTopicDefaultsGroup().size()) {
                idx = getStyleGroup().getRootSubTopicDefaultsGroup().size();
            }
            defaultsGroup = getStyleGroup().getRootSubTopicDefaultsGroup().get(idx - 1);
        }

        // A negative level, or a level whose group is missing or has no default text, falls
        // through to the final fallback.
        if (defaultsGroup != null && defaultsGroup.getDefaultText() != null) {
            return defaultsGroup.getDefaultText().getPlainText();
        }
        return "SubTopic";
    }

    /**
     * Any null along the chain of style group, defaults list, first entry and default text raises
     * NullPointerException, which is caught and logged, and the result is "Callout". An empty
     * defaults list throws IndexOutOfBoundsException instead, and that is not caught.
     */
    public String getCalloutDefaultName() {
        try {
            return getStyleGroup().getCalloutSubTopicDefaultsGroup().get(0).getDefaultText().getPlainText();
        } catch (NullPointerException e) {
            logger.debug("No default callout topic found");
        }

        return "Callout";
    }

    /**
     * Maps each text label marker name to the name of the set that holds it. Markers or sets
     * without name data are skipped. If a marker name occurs in several sets, the last set seen
     * wins.
     */
    public Map<String, String> getMarkersMap() {
        Map<String, String> markers = new HashMap<String, String>();
        if (getMarkersSetGroup() != null && getMarkersSetGroup().getTextLabelMarkersSets() != null) {
            List<TextLabelMarkersSet> sets = getMarkersSetGroup().getTextLabelMarkersSets().getTextLabelMarkersSet();
            if (sets != null) {
                for (TextLabelMarkersSet set : sets) {
                    if (set.getTextLabelMarkers() != null) {
                        for (TextLabelMarker marker : set.getTextLabelMarkers().getTextLabelMarkers()) {
                            if (set.getNameData() != null && marker.getNameData() != null) {
                                logger.debug("Adding marker [" + marker.getNameData().getName() + "] to group [" + set.getNameData().getName() + "]");
                                markers.put(marker.getNameData().getName(), set.getNameData().getName());
                            }
                        }
                    }
                }
            }
        }
        return markers;
    }
    
    /**
     * Maps each priority value to the name of its marker. Markers missing either value are
     * skipped, and a repeated priority keeps the name of the last marker seen.
     */
    public Map<String, String> getTaskPriorityMarkersMap() {
        Map<String, String> markers = new HashMap<String, String>();
        if (getMarkersSetGroup() != null && getMarkersSetGroup().getTaskPriorityMarkers() != null) {
            List<TaskPriorityMarker> priorityMarkers = getMarkersSetGroup().getTaskPriorityMarkers().getTaskPriorityMarkers();
            if (priorityMarkers != null) {
                for (TaskPriorityMarker marker : priorityMarkers) {
                    if (marker.getTaskPriority() != null && marker.getNameData() != null) {
                    	logger.debug("Mapping task priority: [" + marker.getTaskPriority().getTaskPriority() + "=" + marker.getNameData().getName()+"]");
                    	markers.put(marker.getTaskPriority().getTaskPriority(), marker.getNameData().getName());
                    }
                }
            }
        }
        return markers;
    }

    /**
     * Builds the preview image from the binary entry "Preview.png" with fixed id 0 and reference
     * id "preview0", then passes it to ImageUtil.updateImageData. Returns null when that entry is
     * absent.
     */
    public ImageData getMainImage() {
        byte[] data = getBinaryData("Preview.png");
        if (data != null) {
            ImageData result = new ImageData();
            result.setBytes(data);
            result.setAlt("preview");
            result.setReferenceId("preview0");
            result.setId(0);
            result.setBorder(true);
            ImageUtil.updateImageData(result);
            return result;
        }
        return null;
    }

    /**
     * Must run after the tree is attached: the walk starts at getRoot, and setupOidsAndNames
     * dereferences that topic, so a map with no root fails here. The index and the count are reset
     * first so that a rebuild does not mix in topics from an earlier tree.
     */
    public void buildRelatedTopics() {
        topicsByOid = new HashMap<String, Topic>();
        topicCount = 0;
        setupOidsAndNames(this.getRoot(), 0, false, false);

        //now attach any relations
        if (getRelationships() != null && getRelationships().getRelationshipList() != null) {
            for (Relationship rel : getRelationships().getRelationshipList()) {
                // Only relationships with at least two connection groups are used. The first group
                // is the source end and the second the target end; any further groups are ignored,
                // and only the first connection of each group is read.
                if (rel.getConnectionGroup() != null && rel.getConnectionGroup().size() > 1) {
                    ConnectionGroup group1 = rel.getConnectionGroup().get(0);
                    ConnectionGroup group2 = rel.getConnectionGroup().get(1);
                    if (group1 != null && group2 != null) {
                        Connection conn1 = group1.getConnections().get(0);
                        Connection conn2 = group2.getConnections().get(0);
                        String topic1oid = conn1.getObjectReference().getOidRef();
                        String topic2oid = conn2.getObjectReference().getOidRef();

                        // An oid that is not in the index, such as a reference to a topic outside
                        // the walked tree, leaves the relationship unlinked.
                        Topic source = getTopicsByOid().get(topic1oid);
                        Topic target = getTopicsByOid().get(topic2oid);
                        if (source != null && target != null) {
                            logger.debug("Relating source " + source.getTopicName() + " to " + target.getTopicName());
                            // The link is one-way and is added to the source only. The related
                            // list is created on first use and never cleared, so calling
                            // buildRelatedTopics again appends the same target a second time.
                            if (source.getRelatedTopics() == null) {
                                source.setRelatedTopics(new ArrayList<Topic>());
                            }
                            source.getRelatedTopics().add(target);
                        }
                    }
                }
            }
        }

    }

    /**
     * Walks the tree depth first, giving each topic its level, display name, owning map and
     * callout flag, and indexing it by oid; a repeated oid replaces the earlier entry. Children
     * and callouts both go one level deeper: a root at 0 has children and callouts at 1, and their
     * children sit at 2. isLabel is passed down unchanged and buildRelatedTopics starts it as
     * false, so this walk never selects the label defaults.
     */
    private void setupOidsAndNames(Topic topic, int headingLevel, boolean isLabel, boolean isCallout) {
        // buildRelatedTopics resets this counter before the walk, so it counts each topic once.
        this.topicCount++;
        topic.setHeadingLevel(headingLevel);
        if (topic.getText() != null && topic.getText().getPlainText() != null) {
            String name = topic.getText().getPlainText();
            // Only the text of a level-0 topic is capitalized, by Spring's StringUtils.capitalize,
            // which upper-cases the first character.
            if (topic.getHeadingLevel() == 0) {
                name = StringUtils.capitalize(name);
            }
            topic.setTopicName(name);
        }
        else {
            topic.setTopicName(getDefaultTopicName(headingLevel, isLabel, isCallout));
        }
        topic.setMap(this);
        topic.setCallout(isCallout);

        this.topicsByOid.put(topic.getOid(), topic);
        headingLevel++;

        int calloutLevel = headingLevel;
        for (Topic child : topic.getChildren()) {
            setupOidsAndNames(child, headingLevel, isLabel, false);
        }
        for (Topic child : topic.getCallouts()) {
            setupOidsAndNames(child, calloutLevel, isLabel, true);
        }
    }

    public Map<String, Topic> getTopicsByOid() {
        return topicsByOid;
    }

    public void setTopicsByOid(Map<String, Topic> topicsByOid) {
        this.topicsByOid = topicsByOid;
    }

    public int getTopicCount() {
        return topicCount;
    }

    public void setTopicCount(int topicCount) {
        this.topicCount = topicCount;
    }

    /**
     * Returns the style group's default text for a level. A value of -1 selects the root topic
     * defaults; any other value indexes the subtopic defaults list from zero, so level 1 reads
     * index 1 here while getDefaultTopicName reads index 0 for it. Any failure is logged at debug
     * and returns the empty string, including a null argument, a missing group or an index out of
     * range.
     */
    public String getDefaultText(Integer headingLevel) {
        String text = "";

        try {
            if (headingLevel == -1) {
                //title
                text = getStyleGroup().getRootTopicDefaultsGroup().getDefaultText().getPlainText();
            }
            else {
                //level subtopic
                RootTopicDefaultsGroup rtg = getStyleGroup().getRootSubTopicDefaultsGroup().get(headingLevel);
                text = rtg.getDefaultText().getPlainText();
            }
        }
        catch (Exception ex) {
            logger.debug("Could not find default text for level: " + headingLevel, ex);
        }

        return text;
    }

	/**
	 * Creates the Relationships container on first use, then appends to it. buildRelatedTopics
	 * must be run again for the new link to reach the topics.
	 */
	public void addRelationships(Relationship rel) {
		if(null == this.relationships)
		{
			this.relationships = new Relationships();
		}
		this.relationships.addRelationship(rel);		
	}

}
