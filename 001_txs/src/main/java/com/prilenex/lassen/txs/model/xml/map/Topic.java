/*
 * Binds a mind map topic element to a Java object through XStream annotations. Annotated fields
 * mirror child elements, while XStreamOmitField fields hold conversion-only state such as heading
 * name and level, related topics and the owning MindMap. getChildren, getCallouts, getNotes,
 * getNotesData and getIcons return the live nested list when every wrapper exists, else a new
 * detached empty list. Reads therefore need no null checks, but adding to a fallback list changes
 * nothing. buildTopic assembles a new topic, the add methods create wrappers lazily, and
 * getTopicImage needs setMap called first because it reads image bytes from the map.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.prilenex.lassen.txs.model.html.HtmlNode;
import com.prilenex.lassen.txs.model.html.annotated.ImageData;
import com.prilenex.lassen.txs.util.ImageUtil;
import com.prilenex.lassen.txs.util.StringUtil;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * Represents a Topic found within a MindMap
 */
@XStreamAlias("ap:Topic")
public class Topic extends BasicMapData
{
    // -----------------------------------------------------------------
    // Class Fields
    // -----------------------------------------------------------------

    private static Logger logger = Logger.getLogger(Topic.class);

    // -----------------------------------------------------------------
    // Member Fields
    // -----------------------------------------------------------------

    // child topics, not present on all topics
    @XStreamAlias("ap:SubTopics")
    private SubTopics subTopics;

    /**
     * Wrapper whose topic list getCallouts returns; extractTopicText also delegates to it, so
     * floating topics contribute text the same way subtopics do.
     */
    @XStreamAlias("ap:FloatingTopics")
    private FloatingTopics floatingTopic;

    @XStreamAlias("ap:OneBoundary")
    private OneBoundary oneBoundary;

    // image, not present on all topics
    @XStreamAlias("ap:OneImage")
    private OneImage oneImage;

    // view group can exist more then once
    @XStreamImplicit(itemFieldName = "ap:TopicViewGroup")
    private List<TopicViewGroup> topicViewGroups = new ArrayList<TopicViewGroup>();

    // text is usually present but can be null
    @XStreamAlias("ap:Text")
    private Text text;

    /**
     * Implicit list: each Color is written as its own ap:Color element directly under the topic
     * with no wrapper. Unlike topicViewGroups and attributes it starts null, and addColors creates
     * it on first use.
     */
    @XStreamImplicit(itemFieldName = "ap:Color")
    private List<Color> colors;

    /**
     * Shared by getNotes, setNotes, getNotesData, addNote and extractTopicText; addNote assumes
     * the first note in this group carries the HTML body it appends to.
     */
    @XStreamAlias("ap:NotesGroup")
    private NotesGroup notesGroup;

    // offset of the topic
    @XStreamAlias("ap:Offset")
    private Offset offset;

    /**
     * getIcons reaches two levels down through this group to the icon list, so both this field and
     * its inner icons wrapper must be set for icons to be seen.
     */
    @XStreamAlias("ap:IconsGroup")
    private IconsGroup iconsGroup;

    // topic shape, example rectangle, or ellipse
    @XStreamAlias("ap:SubTopicShape")
    private SubTopicShape subTopicShape;

    @XStreamAlias("ap:LabelFloatingTopicShape")
    private LabelFloatingTopicShape labelFloatingTopicShape;

    @XStreamImplicit(itemFieldName = "ap:CalloutFloatingTopicShape")
    private List<CalloutFloatingTopicShape> calloutFloatingTopicShapes;

    /**
     * Unlike the implicit lists here, this list is aliased as a whole, so XStream reads and writes
     * it as one ap:TopicLayout element that wraps its entries.
     */
    @XStreamAlias("ap:TopicLayout")
    private List<TopicLayout> topicLayouts;

    @XStreamAlias("ap:SubTopicsShape")
    private TopicsShape topicsShape;

    @XStreamAlias("ap:SubTopicShape")
    private TopicShape topicShape;

    /**
     * Implicit list of ap:Hyperlink elements; null until addHyperlink or setHyperLinks, and
     * hasLinks treats null and empty alike.
     */
    @XStreamImplicit(itemFieldName = "ap:Hyperlink")
    private List<Hyperlink> hyperLinks;

    @XStreamAlias("ap:HyperlinkGroup")
    private HyperlinkGroup hyperlinkGroup;

    // Task attached to this Topic
    @XStreamAlias("ap:Task")
    private Task task;

    @XStreamAlias("ap:Bookmark")
    private Bookmark bookmark;

    @XStreamAlias("ap:Comments")
    private Comments comments;

    @XStreamAlias("ap:SpellingOptions")
    private SpellingOptions spellingOptions;

    @XStreamAlias("ap:InkGroup")
    private InkGroup inkGroup;

    @XStreamAlias("ap:OneInkSketch")
    private OneInkSketch oneInkSketch;

    @XStreamAlias("ap:AttachmentGroup")
    private AttachmentGroup attachmentGroup;

    @XStreamAlias("ap:TextLabels")
    private TextLabels textLabels;

    @XStreamAlias("ap:BusinessDataGroup")
    private BusinessDataGroup businessDataGroup;

    @XStreamAlias("ap:CustomControlStripData")
    private CustomControlStripData customControlStripData;

    @XStreamAlias("ap:TopicReview")
    private TopicReview topicReview;

    @XStreamAlias("ap:TopicBookmark")
    private TopicBookmark topicBookmark;

    @XStreamAlias("ap:ModificationStamp")
    private ModificationStamp modificationStamp;

    @XStreamAlias("ap:NamedDefaultsId")
    private Id namedDefaultsId;

    // Attributes attached to this Topic
    @XStreamImplicit(itemFieldName = "cor:Custom")
    private List<CustomAttribute> attributes = new ArrayList<CustomAttribute>();

    // Extra fields added during conversion
    @XStreamOmitField
    private String headingName;

    /**
     * Not serialized; starts as an empty list, and hasLinks counts any entry here as a link even
     * when the topic has no hyperlinks.
     */
    @XStreamOmitField
    private List<Topic> relatedTopics = new ArrayList<Topic>();

    @XStreamOmitField
    private String topicId;

    /**
     * Not serialized and defaults to 0; in this class it is only read by toString.
     */
    @XStreamOmitField
    private int headingLevel;

    /**
     * Takes precedence over the text element in getTopicName; buildTopic and setTopicRealName
     * leave it null, so for built topics the name comes from the Text.
     */
    @XStreamOmitField
    private String topicName;

    /**
     * Must be set before getTopicImage is called, because image bytes are looked up by URI through
     * this map.
     */
    @XStreamOmitField
    private MindMap map;

    @XStreamOmitField
    private boolean isCallout;

    // -----------------------------------------------------------------
    // Public Methods
    // -----------------------------------------------------------------

    public static Topic buildTopic(String topicRealText, String headingName)
    {
        // Builds a topic from raw text in a fixed order: text, markers, heading, one view group, a
        // random oid, then one custom attribute. The result has no children, notes or image.
        Topic result = new Topic();
        // text might have illegal control character, just in case
        result.setTopicRealName(StringUtil.makeMapXmlSafe(topicRealText));
        // Both markers are fixed strings for every built topic; the Text set just above carries
        // its own separate dirty value.
        result.setDirty("0000000000000001");
        result.setGen("0000000000000000");
        // getTopicName returns the new Text's plain text here because topicName is still null at
        // this point.
        logger.debug("xml safe name [" + result.getTopicName() + "]");
        result.setHeadingName(headingName);

        // A single view group at index 0 holding one Collapsed entry set to "false", so the new
        // topic is recorded as not collapsed.
        TopicViewGroup group = new TopicViewGroup();
        group.setViewIndex(0);
        Collapsed collapsed = new Collapsed();
        collapsed.setCollapsed("false");
        collapsed.setDirty("0000000000000000");
        group.getCollapsed().add(collapsed);
        result.getTopicViewGroups().add(group);

        // add oid
        result.setOid(UUID.randomUUID().toString());

        // add an attribute
        CustomAttribute customAttribute = new CustomAttribute();
        // The attributes list starts empty, so this entry is always the only one and sits at index
        // 0, matching the index set on it.
        customAttribute.setIndex(0);
        customAttribute.setUri("http://schemas.prilenex.com/MindManager/Mm5PPExport/2003");
        result.getAttributes().add(customAttribute);
        return result;
    }

    // -----------------------------------------------------------------
    // Getters / Setters
    // -----------------------------------------------------------------

    /**
     * @return the subTopics
     */
    public SubTopics getSubTopics()
    {
        return subTopics;
    }

    /**
     * @param subTopics
     *            the subTopics to set
     */
    public void setSubTopics(SubTopics subTopics)
    {
        this.subTopics = subTopics;
    }

    public OneImage getOneImage()
    {
        return oneImage;
    }

    public void setOneImage(OneImage oneImage)
    {
        this.oneImage = oneImage;
    }

    public Text getText()
    {
        return text;
    }

    public void setText(Text text)
    {
        this.text = text;
    }

    public NotesGroup getNotesGroup()
    {
        return notesGroup;
    }

    public void setNotesGroup(NotesGroup notesGroup)
    {
        this.notesGroup = notesGroup;
    }

    public TopicShape getTopicShape()
    {
        return topicShape;
    }

    public void setTopicShape(TopicShape topicShape)
    {
        this.topicShape = topicShape;
    }

    public Task getTask()
    {
        return task;
    }

    public void setTask(Task task)
    {
        this.task = task;
    }

    public AttachmentGroup getAttachmentGroup()
    {
        return attachmentGroup;
    }

    public void setAttachmentGroup(AttachmentGroup attachmentGroup)
    {
        this.attachmentGroup = attachmentGroup;
    }

    public IconsGroup getIconsGroup()
    {
        return iconsGroup;
    }

    public void setIconsGroup(IconsGroup iconsGroup)
    {
        this.iconsGroup = iconsGroup;
    }

    public List<TopicViewGroup> getTopicViewGroups()
    {
        return topicViewGroups;
    }

    public void setTopicViewGroups(List<TopicViewGroup> topicViewGroups)
    {
        this.topicViewGroups = topicViewGroups;
    }

    public List<TopicLayout> getTopicLayouts()
    {
        return topicLayouts;
    }

    public void setTopicLayouts(List<TopicLayout> topicLayouts)
    {
        this.topicLayouts = topicLayouts;
    }

    public Offset getOffset()
    {
        return offset;
    }

    public void setOffset(Offset offset)
    {
        this.offset = offset;
    }

    public List<CustomAttribute> getAttributes()
    {
        return attributes;
    }

    public void setAttributes(List<CustomAttribute> attributes)
    {
        this.attributes = attributes;
    }

    public List<Hyperlink> getHyperLinks()
    {
        return hyperLinks;
    }

    public HyperlinkGroup getHyperlinkGroup()
    {
        return hyperlinkGroup;
    }

    public void setHyperLinks(List<Hyperlink> hyperLinks)
    {
        this.hyperLinks = hyperLinks;
    }

    public List<Color> getColors()
    {
        return colors;
    }

    public void setColors(List<Color> colors)
    {
        this.colors = colors;
    }

    public BusinessDataGroup getBusinessDataGroup()
    {
        return businessDataGroup;
    }

    public void setBusinessDataGroup(BusinessDataGroup businessDataGroup)
    {
        this.businessDataGroup = businessDataGroup;
    }

    public SubTopicShape getSubTopicShape()
    {
        return subTopicShape;
    }

    public void setSubTopicShape(SubTopicShape subTopicShape)
    {
        this.subTopicShape = subTopicShape;
    }

    public LabelFloatingTopicShape getLabelFloatingTopicShape()
    {
        return labelFloatingTopicShape;
    }

    public void setLabelFloatingTopicShape(LabelFloatingTopicShape labelFloatingTopicShape)
    {
        this.labelFloatingTopicShape = labelFloatingTopicShape;
    }

    /**
     * @return the calloutFloatingTopicShapes
     */
    public List<CalloutFloatingTopicShape> getCalloutFloatingTopicShapes()
    {
        return calloutFloatingTopicShapes;
    }

    /**
     * @param calloutFloatingTopicShapes
     *            the calloutFloatingTopicShapes to set
     */
    public void setCalloutFloatingTopicShapes(List<CalloutFloatingTopicShape> calloutFloatingTopicShapes)
    {
        this.calloutFloatingTopicShapes = calloutFloatingTopicShapes;
    }

    /**
     * @return the customControlStripData
     */
    public CustomControlStripData getCustomControlStripData()
    {
        return customControlStripData;
    }

    /**
     * @param customControlStripData
     *            the customControlStripData to set
     */
    public void setCustomControlStripData(CustomControlStripData customControlStripData)
    {
        this.customControlStripData = customControlStripData;
    }

    /**
     * @return the textLabels
     */
    public TextLabels getTextLabels()
    {
        return textLabels;
    }

    /**
     * @param textLabels
     *            the textLabels to set
     */
    public void setTextLabels(TextLabels textLabels)
    {
        this.textLabels = textLabels;
    }

    /**
     * @return the oneBoundary
     */
    public OneBoundary getOneBoundary()
    {
        return oneBoundary;
    }

    /**
     * @param oneBoundary
     *            the oneBoundary to set
     */
    public void setOneBoundary(OneBoundary oneBoundary)
    {
        this.oneBoundary = oneBoundary;
    }

    /**
     * @return the floatingTopic
     */
    public FloatingTopics getFloatingTopic()
    {
        return floatingTopic;
    }

    /**
     * @param floatingTopic
     *            the floatingTopic to set
     */
    public void setFloatingTopic(FloatingTopics floatingTopic)
    {
        this.floatingTopic = floatingTopic;
    }

    /**
     * @return the bookmark
     */
    public Bookmark getBookmark()
    {
        return bookmark;
    }

    /**
     * @param bookmark
     *            the bookmark to set
     */
    public void setBookmark(Bookmark bookmark)
    {
        this.bookmark = bookmark;
    }

    /**
     * @return the spellingOptions
     */
    public SpellingOptions getSpellingOptions()
    {
        return spellingOptions;
    }

    /**
     * @param spellingOptions
     *            the spellingOptions to set
     */
    public void setSpellingOptions(SpellingOptions spellingOptions)
    {
        this.spellingOptions = spellingOptions;
    }

    /**
     * @return the comments
     */
    public Comments getComments()
    {
        return comments;
    }

    /**
     * @param comments
     *            the comments to set
     */
    public void setComments(Comments comments)
    {
        this.comments = comments;
    }

    /**
     * @return the topicsShape
     */
    public TopicsShape getTopicsShape()
    {
        return topicsShape;
    }

    /**
     * @param topicsShape
     *            the topicsShape to set
     */
    public void setTopicsShape(TopicsShape topicsShape)
    {
        this.topicsShape = topicsShape;
    }

    public TopicBookmark getTopicBookmark()
    {
        return topicBookmark;
    }

    public void setTopicBookmark(TopicBookmark topicBookmark)
    {
        this.topicBookmark = topicBookmark;
    }

    /**
     * @return the modificationStamp
     */
    public ModificationStamp getModificationStamp()
    {
        return modificationStamp;
    }

    /**
     * @param modificationStamp
     *            the modificationStamp to set
     */
    public void setModificationStamp(ModificationStamp modificationStamp)
    {
        this.modificationStamp = modificationStamp;
    }

    /**
     * @return the map
     */
    public MindMap getMap()
    {
        return map;
    }

    /**
     * @param map
     *            the map to set
     */
    public void setMap(MindMap map)
    {
        this.map = map;
    }

    // -----------------------------------------------------------------
    // Other Methods
    // -----------------------------------------------------------------

    public List<Icon> getIcons()
    {
        // Returns the live icon list only when both the group and its icons wrapper exist;
        // otherwise a fresh list that is not attached to the topic.
        if ((getIconsGroup() != null) && (getIconsGroup().getIcons() != null))
        {
            return getIconsGroup().getIcons().getIcons();
        }
        else
        {
            return new ArrayList<Icon>();
        }
    }

    public ImageData getTopicImage()
    {
        // Returns null unless the image wrapper, the image and its primary image data are all
        // present.
        if ((getOneImage() != null) && (getOneImage().getImage() != null) && (getOneImage().getImage().getImageData() != null))
        {
            ImageData imageData = new ImageData();
            String imageFullName = "";
            MapImageData image = getOneImage().getImage().getImageData();

            // When alternate data exists, the first alternate URI is used and the primary URI is
            // ignored; the primary URI is used only when there is no alternate data at all.
            if (getOneImage().getImage().getAlternateImageData() != null)
            {
                AlternateImageData imageAlt = getOneImage().getImage().getAlternateImageData();
                if ((imageAlt.getAlternateImages() != null) && (imageAlt.getAlternateImages().size() > 0))
                {
                    imageFullName = imageAlt.getAlternateImages().get(0).getUri();
                }
            }
            else
            {
                imageFullName = image.getUri();
            }

            imageData.setPackageUri(imageFullName);
            // getMap() must be non-null here; the bytes come from the map entry named by the URI
            // chosen above.
            imageData.setBytes(getMap().getBinaryData(imageFullName));
            ImageUtil.updateImageData(imageData);

            // The declared size can only enlarge the data's dimensions. For example, a declared
            // 200x100 against data of 150x120 yields width 200 and height 120.
            if (getOneImage().getImage().getImageSize() != null)
            {
                int height = StringUtil.toInt(getOneImage().getImage().getImageSize().getHeight());
                int width = StringUtil.toInt(getOneImage().getImage().getImageSize().getWidth());

                logger.debug("Width " + width + ":" + imageData.getWidth() + ", Height: " + height + ":" + imageData.getHeight());

                if (width > imageData.getWidth())
                {
                    imageData.setWidth(width);
                }

                if (height > imageData.getHeight())
                {
                    imageData.setHeight(height);
                }
            }

            return imageData;
        }
        else
        {
            return null;
        }
    }

    /**
     * Never returns null: an explicit topicName wins, then the Text's plain text, then an empty
     * string when neither exists.
     */
    public String getTopicName()
    {
        if (topicName == null)
        {
            // fall back to the plain text of the topic
            return ((getText() != null) && (getText().getPlainText() != null)) ? getText().getPlainText() : "";
        }

        return topicName;
    }

    public void setTopicName(String topicName)
    {
        this.topicName = topicName;
    }

    /**
     * Same pattern as getChildren: the live floating-topic list when present, otherwise a detached
     * empty list.
     */
    public List<Topic> getCallouts()
    {
        if ((getFloatingTopic() != null) && (getFloatingTopic().getTopics() != null))
        {
            return getFloatingTopic().getTopics();
        }
        else
        {
            return new ArrayList<Topic>();
        }
    }

    /**
     * Builds a new list on each call from the text label names, skipping names that
     * StringUtil.isEmpty rejects. Editing the result never changes the topic.
     */
    public List<String> getMarkers()
    {
        List<String> markers = new ArrayList<String>();

        if ((getTextLabels() != null) && (getTextLabels().getTextLabels() != null))
        {
            for (TextLabel textLabel : getTextLabels().getTextLabels())
            {
                String label = textLabel.getTextLabelName();
                if (!StringUtil.isEmpty(label))
                {
                    markers.add(label);
                }
            }
        }

        return markers;
    }

    /**
     * @return the topics
     */
    public List<Topic> getChildren()
    {
        // When no subtopic list exists the caller receives a throwaway list, so new children must
        // go through addTopic or addTopics.
        if ((getSubTopics() != null) && (getSubTopics().getTopics() != null))
        {
            return getSubTopics().getTopics();
        }
        else
        {
            return new ArrayList<Topic>();
        }
    }

    public boolean hasChildren()
    {
        // Relies on getChildren never returning null.
        return !this.getChildren().isEmpty();
    }

    /**
     * @return the inkGroup
     */
    public InkGroup getInkGroup()
    {
        return inkGroup;
    }

    /**
     * @param inkGroup
     *            the inkGroup to set
     */
    public void setInkGroup(InkGroup inkGroup)
    {
        this.inkGroup = inkGroup;
    }

    /**
     * @return the headingName
     */
    public String getHeadingName()
    {
        return headingName;
    }

    /**
     * @param headingName
     *            the headingName to set
     */
    public void setHeadingName(String headingName)
    {
        this.headingName = headingName;
    }

    /**
     * @return the isCallout
     */
    public boolean isCallout()
    {
        return isCallout;
    }

    /**
     * @param isCallout
     *            the isCallout to set
     */
    public void setCallout(boolean isCallout)
    {
        this.isCallout = isCallout;
    }

    /**
     * Replaces the whole Text with a new one, so any font or other Text settings already on the
     * topic are lost. It does not touch topicName, which still overrides this text in getTopicName
     * when set.
     */
    public void setTopicRealName(String name)
    {
        Text text = new Text();
        text.setFont(new Font());
        text.setPlainText(name);
        text.setReadOnly(false);
        text.setDirty("0000000000000001");

        this.setText(text);
    }

    public List<Note> getNotes()
    {
        if ((getNotesGroup() != null) && (getNotesGroup().getNotes() != null))
        {
            return getNotesGroup().getNotes();
        }
        else
        {
            return new ArrayList<Note>();
        }
    }

    /**
     * Despite the name, this appends one note instead of replacing the notes. It creates the group
     * and its list when either is missing.
     */
    public void setNotes(Note note)
    {
        if (getNotesGroup() == null)
        {
            this.setNotesGroup(new NotesGroup());
        }

        if (getNotesGroup().getNotes() == null)
        {
            getNotesGroup().setNotes(new ArrayList<Note>());
        }

        getNotesGroup().getNotes().add(note);
    }

    public List<NoteData> getNotesData()
    {
        if ((getNotesGroup() != null) && (getNotesGroup().getNoteData() != null))
        {
            return getNotesGroup().getNoteData();
        }
        else
        {
            return new ArrayList<NoteData>();
        }
    }

    /**
     * True only when the topic has no notes, no image, no children, no callouts and no markers.
     * Text, icons and hyperlinks are not considered.
     */
    public boolean canSkip()
    {
        boolean skip = StringUtil.isEmpty(this.getNotes());
        skip = skip && (getOneImage() == null);
        skip = skip && StringUtil.isEmpty(this.getChildren());
        skip = skip && StringUtil.isEmpty(this.getCallouts());
        skip = skip && StringUtil.isEmpty(this.getMarkers());

        return skip;
    }

    /**
     * A topic counts as linked when it has at least one hyperlink or at least one related topic.
     */
    public boolean hasLinks()
    {
        if ((getHyperLinks() != null) && (getHyperLinks().size() > 0))
        {
            return true;
        }
        else if ((getRelatedTopics() != null) && (getRelatedTopics().size() > 0))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * With no notes group, this first creates one note whose HTML node list is empty. The given
     * node then always lands in the first note's HTML.
     */
    public void addNote(HtmlNode node)
    {
        if (this.getNotesGroup() == null)
        {
            HtmlNode htmlNode = new HtmlNode();
            htmlNode.setNodes(new ArrayList<>());

            Note note = new Note();
            note.setPreviewPlainText("Some preview plain text");
            note.setHtml(htmlNode);

            NotesGroup notesGroup = new NotesGroup();
            notesGroup.setNotes(new ArrayList<Note>());
            notesGroup.getNotes().add(note);

            this.setNotesGroup(notesGroup);
        }

        // When the group already existed, this needs a first note with non-null HTML and a node
        // list.
        this.getNotesGroup().getNotes().get(0).getHtml().getNodes().add(node);
    }

    /**
     * Adds the topics.
     * 
     * @param topics
     *            the topics
     */
    public void addTopics(List<Topic> topics)
    {
        // Replaces any existing SubTopics wrapper, so earlier children are dropped instead of
        // merged with the given list.
        SubTopics subTopics = new SubTopics();
        subTopics.setTopics(topics);
        this.setSubTopics(subTopics);
    }

    /**
     * Adds the topic.
     * 
     * @param topic
     *            the topic
     */
    public void addTopic(Topic topic)
    {
        // Creates the wrapper and the list as needed, then appends, so existing children are kept
        // in order.
        if (this.getSubTopics() == null)
        {
            SubTopics subTopics = new SubTopics();
            subTopics.setTopics(new ArrayList<Topic>());
            this.setSubTopics(subTopics);
        }
        else if (this.getSubTopics().getTopics() == null)
        {
            this.getSubTopics().setTopics(new ArrayList<Topic>());
        }

        this.getSubTopics().getTopics().add(topic);
    }

    public String getTopicBookmarkName()
    {
        // Strips every character outside ASCII letters and digits from the oid; for example an oid
        // of "a1-b2" gives "a1b2".
        return getOid().replaceAll("[^a-zA-Z0-9]", "");
    }

    @Override
    public String toString()
    {
        // Uses getTopicName, so a topic without text prints an empty name, e.g. "[] level [0]".
        return "[" + this.getTopicName() + "] level [" + this.getHeadingLevel() + "]";
    }

    /**
     * @return the relatedTopics
     */
    public List<Topic> getRelatedTopics()
    {
        return relatedTopics;
    }

    /**
     * @param relatedTopics
     *            the relatedTopics to set
     */
    public void setRelatedTopics(List<Topic> relatedTopics)
    {
        this.relatedTopics = relatedTopics;
    }

    /**
     * @return the topicId
     */
    public String getTopicId()
    {
        return topicId;
    }

    /**
     * @param topicId
     *            the topicId to set
     */
    public void setTopicId(String topicId)
    {
        this.topicId = topicId;
    }

    /**
     * @return the headingLevel
     */
    public int getHeadingLevel()
    {
        return headingLevel;
    }

    /**
     * @param headingLevel
     *            the headingLevel to set
     */
    public void setHeadingLevel(int headingLevel)
    {
        this.headingLevel = headingLevel;
    }

    /**
     * @return the oneInkSketch
     */
    public OneInkSketch getOneInkSketch()
    {
        return oneInkSketch;
    }

    /**
     * @param oneInkSketch
     *            the oneInkSketch to set
     */
    public void setOneInkSketch(OneInkSketch oneInkSketch)
    {
        this.oneInkSketch = oneInkSketch;
    }

    /**
     * @return the namedDefaultsId
     */
    public Id getNamedDefaultsId()
    {
        return namedDefaultsId;
    }

    /**
     * @param namedDefaultsId
     *            the namedDefaultsId to set
     */
    public void setNamedDefaultsId(Id namedDefaultsId)
    {
        this.namedDefaultsId = namedDefaultsId;
    }

    /**
     * @return the topicReview
     */
    public TopicReview getTopicReview()
    {
        return topicReview;
    }

    /**
     * @param topicReview
     *            the topicReview to set
     */
    public void setTopicReview(TopicReview topicReview)
    {
        this.topicReview = topicReview;
    }

    public void addColors(Color color)
    {
        // Lazily creates the list so that topics never given a colour keep colors null.
        if (null == colors)
        {
            colors = new ArrayList<Color>();
        }

        colors.add(color);
    }

    public void addHyperlink(Hyperlink hyperlink)
    {
        // Lazily creates the list so that topics never given a hyperlink keep hyperLinks null.
        if (null == hyperLinks)
        {
            hyperLinks = new ArrayList<Hyperlink>();
        }

        hyperLinks.add(hyperlink);
    }

    /**
     * Works in two modes. With an output stream, the name and note text are written to it as UTF-8
     * and child text is left to the children. With null, everything is gathered into the returned
     * string.
     */
    public String extractTopicText(OutputStream outputStream) throws IOException
    {
        StringBuffer txBuf = new StringBuffer();

        if (!StringUtils.isEmpty(this.getTopicName()))
        {
            if (null != outputStream)
            {
                outputStream.write((this.getTopicName() + " ").getBytes("UTF8"));
            }
            else
            {
                txBuf.append(this.getTopicName()).append(" ");
            }
        }

        // Appended in both modes. In stream mode the returned string is therefore a single space,
        // and in buffer mode a topic named "A" with nothing else returns "A" followed by two
        // spaces.
        txBuf.append(" ");

        if (null != subTopics)
        {
            // Child text joins this topic's result only in buffer mode; in stream mode the child
            // writes to the stream itself.
            String childText = this.subTopics.extractTopicText(outputStream);
            if (!StringUtils.isEmpty(childText) && (null == outputStream))
            {
                txBuf.append(childText).append(" ");
            }
        }

        if (null != floatingTopic)
        {
            String childText = this.floatingTopic.extractTopicText(outputStream);
            if (!StringUtils.isEmpty(childText) && (null == outputStream))
            {
                txBuf.append(childText).append(" ");
            }
        }

        if ((null != this.notesGroup) && (null != this.notesGroup.getNotes()))
        {
            for (Note note : this.notesGroup.getNotes())
            {
                if (!StringUtils.isEmpty(note.getPreviewPlainText()))
                {
                    // Each tag is replaced by a space; the lazy match stops at the first closing
                    // bracket, so "<b>Hi</b>" becomes " Hi ".
                    String txt = note.getPreviewPlainText().replaceAll("\\<.*?\\>", " ");
                    if (null != outputStream)
                    {
                        outputStream.write((txt + " ").getBytes("UTF8"));
                    }
                    else
                    {
                        txBuf.append(txt).append(" ");
                    }
                }
            }
        }

        return txBuf.toString();
    }
}
