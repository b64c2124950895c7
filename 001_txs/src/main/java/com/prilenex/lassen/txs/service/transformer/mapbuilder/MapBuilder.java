/*
 * Builds an in-memory mind map (a MindMap tree of Topic objects) from a source document. The
 * source is either a word-processing document read through Apache POI or a FreeMind node tree, and
 * it is fed in one paragraph, table or node at a time. One of the init overloads must run first:
 * it creates the root topic at level 0 and sets the heading-style names that decide what counts as
 * a heading. Heading-styled input then becomes a new topic, placed by the digit in its style name
 * using currentTopicsAtLevel, and other text becomes notes on the current topic. Image bytes go
 * into the map's binary data, while FreeMind node links and arrow links are only collected in the
 * exposed maps and list for later resolution.
 */
package com.prilenex.lassen.txs.service.transformer.mapbuilder;

import com.prilenex.lassen.txs.model.html.HtmlNode;
import com.prilenex.lassen.txs.model.xml.freemind.FMFont;
import com.prilenex.lassen.txs.model.xml.freemind.FMIcon;
import com.prilenex.lassen.txs.model.xml.freemind.FMNode;
import com.prilenex.lassen.txs.model.xml.freemind.Hook;
import com.prilenex.lassen.txs.model.xml.map.Boundary;
import com.prilenex.lassen.txs.model.xml.map.BoundaryViewGroup;
import com.prilenex.lassen.txs.model.xml.map.Color;
import com.prilenex.lassen.txs.model.xml.map.Font;
import com.prilenex.lassen.txs.model.xml.map.FontRange;
import com.prilenex.lassen.txs.model.xml.map.Hyperlink;
import com.prilenex.lassen.txs.model.xml.map.Icon;
import com.prilenex.lassen.txs.model.xml.map.Icons;
import com.prilenex.lassen.txs.model.xml.map.IconsGroup;
import com.prilenex.lassen.txs.model.xml.map.Image;
import com.prilenex.lassen.txs.model.xml.map.MapImageData;
import com.prilenex.lassen.txs.model.xml.map.MindMap;
import com.prilenex.lassen.txs.model.xml.map.Offset;
import com.prilenex.lassen.txs.model.xml.map.OneBoundary;
import com.prilenex.lassen.txs.model.xml.map.OneImage;
import com.prilenex.lassen.txs.model.xml.map.Task;
import com.prilenex.lassen.txs.model.xml.map.Topic;
import com.prilenex.lassen.txs.util.StreamUtil;
import com.prilenex.lassen.txs.util.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.codec.binary.Base64;
import org.apache.log4j.Logger;
import org.apache.poi.openxml4j.opc.PackagePart;
import org.apache.poi.xwpf.usermodel.UnderlinePatterns;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableCell;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTDrawing;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTOnOff;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTR;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTStyle;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTUnderline;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STOnOff;
import org.w3c.dom.NodeList;

public class MapBuilder {

    private static Logger             logger                       = Logger.getLogger(MapBuilder.class);

    /**
     * The output model. The root topic is added to it in init, and createImageData stores every
     * image's bytes in its binary data under the same path the image topic points to.
     */
    private MindMap                   map                          = new MindMap();
    /**
     * Starts as a blank placeholder that init replaces. addNote falls back to this topic whenever
     * currentTopic is null.
     */
    private Topic                     rootTopic                    = new Topic();
    /**
     * Target of every note, font, colour, hyperlink, icon, task, boundary and image that the
     * builder adds. It is set by init, buildTopic and attachImage, and stays null until init runs.
     */
    private Topic                     currentTopic                 = null;
    /**
     * Depth of the most recent heading topic. attachImage also raises it by one per embedded
     * image, so image topics shift where later headings are placed.
     */
    private int                       currentLevel                 = 0;
    private int                       topicsCount                  = 0;
	/**
	 * Depth to the last topic placed at that depth, used to find the parent of a new heading.
	 * Entries are overwritten but never removed, and the root is put at key 0 by init.
	 */
	private Map<Integer, Topic>       currentTopicsAtLevel         = new HashMap<Integer, Topic>();
    /**
     * Substrings matched against the lower-cased paragraph style in isHeader. An entry containing
     * upper-case letters can therefore never match. attachImage also uses the first entry plus a
     * level number as the style of image topics, so the list must not be empty when images occur.
     */
    private List<String>              headings                     = new ArrayList<String>();
    /**
     * FreeMind built-in icon names to target icon URNs, filled by both init overloads. Values
     * starting with urn:prilenex:Prio are turned into task priorities rather than icons, and
     * full-5, full-6 and full-7 all collapse to Prio5.
     */
    Map<String, String>               iconMap                      = new HashMap<String, String>();
    /**
     * FreeMind node id to the Topic created for it. It is filled for the root in init and for
     * every heading node in callTopic, so links between nodes can be resolved once all nodes are
     * built.
     */
    private Map<String,Topic>         freemindMindManageTopicMapping = new HashMap<String,Topic>();
    /**
     * Link target key (the FreeMind link with '#' removed) to the topic that holds the link. There
     * is one entry per target, so a later node linking to the same target replaces the earlier
     * one.
     */
    private Map<String,Topic> pendingTopicsToAssociate = new HashMap<String,Topic>();
    /**
     * Nodes that carry arrow links, kept in the order they were processed. Nothing here turns them
     * into relationships; they are only collected for the caller.
     */
    private List<FMNode>                 freemindRelationships = new ArrayList<FMNode>();

    /**
     * @return the freemindMindManageTopicMapping
     */
    public Map<String, Topic> getFreemindMindManageTopicMapping() {
        // Returns the live map rather than a copy, so changes the caller makes are seen by later
        // calls on this builder.
        return freemindMindManageTopicMapping;
    }

    /**
     * @return the pendingTopicsToAssociate
     */
    public Map<String, Topic> getPendingTopicsToAssociate() {
        return pendingTopicsToAssociate;
    }

    /**
     * @return the freemindRelationships
     */
    public List<FMNode> getFreemindRelationships() {
        return freemindRelationships;
    }

    /**
     * Sets up the builder for a word-processing source. The root topic is titled with
     * rootTopicText and styled MMTitle, and headingNames are appended to the heading list. A null
     * headingNames array fails in the loop below, after the root has already been added to the
     * map.
     */
    public void init(String rootTopicText, String[] headingNames) {
        iconMap.put("ksmiletris", "urn:prilenex:SmileyHappy");
        iconMap.put("flag", "urn:prilenex:FlagGreen");
        iconMap.put("forward", "urn:prilenex:ArrowRight");
        iconMap.put("back", "urn:prilenex:ArrowLeft");
        iconMap.put("full-1", "urn:prilenex:Prio1");
        iconMap.put("full-2", "urn:prilenex:Prio2");
        iconMap.put("full-3", "urn:prilenex:Prio3");
        iconMap.put("full-4", "urn:prilenex:Prio4");
        iconMap.put("full-5", "urn:prilenex:Prio5");
        iconMap.put("full-6", "urn:prilenex:Prio5");
        iconMap.put("full-7", "urn:prilenex:Prio5");
        iconMap.put("Mail", "urn:prilenex:Letter");
        iconMap.put("gohome", "urn:prilenex:House");
        iconMap.put("stop", "urn:prilenex:TrafficLightsRed");
        iconMap.put("password", "urn:prilenex:Key");
        iconMap.put("idea", "urn:prilenex:Lightbulb");
        iconMap.put("button_ok", "urn:prilenex:Check");
        iconMap.put("xmag", "urn:prilenex:MagnifyingGlass");
        iconMap.put("messagebox_warning", "urn:prilenex:Information");

        // The root does not get its level from its style; it is registered at level 0 explicitly
        // on the following lines.
        rootTopic = Topic.buildTopic(rootTopicText,"MMTitle");
        rootTopic.setOid(buildOid());
        currentTopic = rootTopic;
        // This level-0 entry is the parent that the first level-1 heading finds in buildTopic.
        currentTopicsAtLevel.put(0, rootTopic);
        logger.debug("Root " + rootTopic);

        map.addRoot(rootTopic);

        // Names are appended, not replaced, so any list installed through setHeadings keeps its
        // existing entries.
        for(String heading:headingNames) {
            headings.add(heading);
        }

    }

    /**
     * Sets up the builder for a FreeMind source. The root topic takes the root node's plain text,
     * is mapped under the root node's id and receives that node's attributes. refForImages is the
     * path of the file being read and is passed on to resolve relative hyperlinks.
     */
    public void init(FMNode rootNode, String refForImages) {
        iconMap.put("ksmiletris", "urn:prilenex:SmileyHappy");
        iconMap.put("flag", "urn:prilenex:FlagGreen");
        iconMap.put("forward", "urn:prilenex:ArrowRight");
        iconMap.put("back", "urn:prilenex:ArrowLeft");
        iconMap.put("full-1", "urn:prilenex:Prio1");
        iconMap.put("full-2", "urn:prilenex:Prio2");
        iconMap.put("full-3", "urn:prilenex:Prio3");
        iconMap.put("full-4", "urn:prilenex:Prio4");
        iconMap.put("full-5", "urn:prilenex:Prio5");
        iconMap.put("full-6", "urn:prilenex:Prio5");
        iconMap.put("full-7", "urn:prilenex:Prio5");
        iconMap.put("Mail", "urn:prilenex:Letter");
        iconMap.put("gohome", "urn:prilenex:House");
        iconMap.put("stop", "urn:prilenex:TrafficLightsRed");
        iconMap.put("password", "urn:prilenex:Key");
        iconMap.put("idea", "urn:prilenex:Lightbulb");
        iconMap.put("button_ok", "urn:prilenex:Check");
        iconMap.put("xmag", "urn:prilenex:MagnifyingGlass");
        iconMap.put("messagebox_warning", "urn:prilenex:Information");

        rootTopic = Topic.buildTopic(rootNode.getPlainText(),"MMTitle");
        rootTopic.setOid(buildOid());
        currentTopic = rootTopic;
        currentTopicsAtLevel.put(0, rootTopic);
        logger.debug("Root " + rootTopic);

        map.addRoot(rootTopic);

        // Registering the root id lets links that point at the root node resolve like links to any
        // other node.
        this.freemindMindManageTopicMapping.put(rootNode.getId(), currentTopic);
        // This has to follow the assignment of currentTopic, because every attribute handler
        // writes to currentTopic.
        this.handleFreemindTopicAttributes(rootNode, refForImages);


        // Only "heading" is added, so for FreeMind sources callTopic builds a topic only when the
        // style passed in contains "heading" in any letter case.
        headings.add("heading");

    }

    /**
     * Takes the first 16 hex characters of a random UUID with its hyphens removed and
     * Base64-encodes their ASCII bytes. Sixteen bytes encode to 24 characters, the last two of
     * which are '=' padding.
     */
    public String buildOid() {

        byte[] id = UUID.randomUUID().toString().replaceAll("-","").substring(0, 16).getBytes();

        return Base64.encodeBase64String(id);
    }

    /**
     * Word-processing entry point for plain text. Text that StringUtil treats as empty is dropped.
     * Otherwise the text is trimmed and becomes a heading topic or a note, depending on the style.
     */
    public void callTopic(String topicText, String style) {

        if(StringUtil.isEmpty(topicText)) {
            return;
        }

        topicText = topicText.trim();

        if (isHeader(style)) {
            buildTopic(topicText, style);
        } else {
            buildTopicNotes(topicText);
        }
    }

    /**
     * Method called when the source document is Freemind document
     * @param fmNode freemind node
     * @param style style of the node
     * @param refForImages path of the file being read, used to resolve relative links
     */
    public void callTopic(FMNode fmNode, String style, String refForImages) {

       //topics are only created for nodes with id (singular used for url referencing)
       if(StringUtil.isEmpty(fmNode.getId())) {
            throw new IllegalStateException("Freemind Node ID cannot be null");
       }

       String topicText = fmNode.getPlainText().trim();

       // A node whose style is not a heading is ignored entirely. It gets no topic, no note, no
       // mapping entry and none of its attributes.
       if (isHeader(style)) {

           this.buildTopic(topicText, style);


           //Ensure position related to parent is horizontal-left if required
           if(null != fmNode.getPosition() && fmNode.getPosition().equalsIgnoreCase("left")) {
               Offset offset = new Offset();
               offset.setCx(-30.0);
               offset.setDirty("0000000000000001");
               this.currentTopic.setOffset(offset);
           }

           // buildTopic has already made the new topic current. Even if no parent was found and
           // the topic was left out of the tree, it is still mapped here and still receives the
           // node's attributes.
           freemindMindManageTopicMapping.put(fmNode.getId(),this.currentTopic);

           //handle additional attributes (one of which may be hyperlink to Freemind processing instruction)
           this.handleFreemindTopicAttributes(fmNode, refForImages);

       }
    }

    /**
     * Handle the attributes of a freemind node
     * @param fmNode
     */
    private void handleFreemindTopicAttributes(FMNode fmNode, String mapRef) {

        if(!StringUtil.isEmpty(fmNode.getFmFonts()) || !StringUtil.isEmpty(fmNode.getColor())) {
            this.createFontForCurrentTopic(fmNode);
        }

        if(!StringUtil.isEmpty(fmNode.getBgColor())) {

            Color color = new Color();

            color.setDirty("0000000000000000");
            // getHexColor returns null for a colour it cannot decode, and in that case the fill
            // colour is set to null.
            color.setFillColor(this.getHexColor(fmNode.getBgColor()));

            this.currentTopic.addColors(color);

        }

        // Arrow links are only recorded here; the caller reads them through
        // getFreemindRelationships.
        if(!StringUtil.isEmpty(fmNode.getArrowLinks())) {
            this.freemindRelationships.add(fmNode);
        }

        if(!StringUtil.isEmpty(fmNode.getLink())) {
            //Deal with URLs and FreeMind processing instructions
            this.handleFreemindHyperlinks(fmNode,mapRef);
        }

        if(!StringUtil.isEmpty(fmNode.getFmIcons())) {
            this.handleFreemindIcons(fmNode);
        }

        // Each cloud gets a new Boundary with a fresh oid and a single view group at index 0, and
        // it is set on the topic the node produced.
        if(!StringUtil.isEmpty(fmNode.getClouds())) {
            //Clouds become a boundary surrounding the topic text and
            //its child topics
            OneBoundary oneBoundary = new OneBoundary();

            Boundary boundary = new Boundary();

            boundary.setDirty("0000000000000000");
            boundary.setOid(buildOid());
            boundary.setGen("0000000000000000");

            BoundaryViewGroup boundaryViewGroup = new BoundaryViewGroup();

            boundaryViewGroup.setViewIndex("0");

            List<BoundaryViewGroup> boundaryViewGroups = new ArrayList<BoundaryViewGroup>();
            boundaryViewGroups.add(boundaryViewGroup);

            boundary.setBoundaryViewGroups(boundaryViewGroups);

            oneBoundary.setBoundary(boundary);

            this.currentTopic.setOneBoundary(oneBoundary);

        }

        //Freemind hooks - the first hook's text is turned into notes
        if(!StringUtil.isEmpty(fmNode.getHooks())) {
            // Only the first hook is used. Its text goes through buildTopicNotes, so it is made
            // XML-safe and appended as a paragraph note on the current topic.
            Hook hook = fmNode.getHooks().get(0);
            this.buildTopicNotes(hook.getText());
        }

        if(fmNode.containsImage()) {
            // try-with-resources closes the file stream. A read failure is only logged, and
            // processing of the node ends there.
            try (InputStream img = new FileInputStream(fmNode.getImageFile())) {
                createImageData(img, this.currentTopic);
            }catch(IOException ioe) {
                logger.error(
                        "Unable to create the image data: "
                                + ioe.getMessage());
            }
        }
    }

    /**
     * Handle freemind hyperlinks - including linking to other freemind documents
     * @param fmNode
     * @param refForImages
     */
    private void handleFreemindHyperlinks(FMNode fmNode, String refForImages) {

        /*
         * Links to Freemind nodes are stored in a temporary map so that they can be
         * resolved later in the transform - used to handle both forward refs and back refs
         */

        if(fmNode.getLink().startsWith("#Freemind_Link")) {
            //Intra-document reference to another freemind node
            //Store the topic and defer creating hyperlinks until later in the transform
            //ie topic could be forward or back reference
            this.pendingTopicsToAssociate.put(fmNode.getLink().replace("#", ""), this.currentTopic);
        }
        else {

            //should be a reference to an external doc/url OR back referencing a mindmanager document
            String hyperlinkRef = fmNode.getLink();

            // The "http" prefix also covers "https". Anything that starts with neither prefix goes
            // through the file-path resolution below.
            if(!(hyperlinkRef.startsWith("http") || hyperlinkRef.startsWith("www."))) {
                //assume relative to file currently being read
                if(refForImages == null) {
                    //no file to resolve against, return and do nothing
                    return;
                }
                // refFile is the absolute path of the file being read, not of its folder. Each
                // "../" removed therefore climbs one parent. For example, "/docs/maps/a.mm" with
                // "../b.mm" gives refFile "/docs/maps" and the link "/docs/maps/b.mm".
                File refFile = (new File(refForImages)).getAbsoluteFile();

                //hyperlinks to parent paths imply up file structure,
                //to be consistent with freemind, need to calculate how hard to go up
                if (hyperlinkRef.contains("../")) {
                    while (hyperlinkRef.contains("../")) {
                        hyperlinkRef = hyperlinkRef.replaceFirst("\\.\\./", "");
                        refFile = refFile.getParentFile();
                    }
                }

                hyperlinkRef = refFile.getAbsolutePath() + File.separator
                        + hyperlinkRef;

                File f = new File(hyperlinkRef);
                // The resolved absolute path is wrapped in double-quote characters before it is
                // stored as the URL.
                hyperlinkRef = "\"" + f.getAbsolutePath() + "\"";

            }

            //Now we've got the ref, create the hyperlink
            Hyperlink hyperlink = new Hyperlink();
            hyperlink.setHyperlinkType("urn:prilenex:Unknown");
            hyperlink.setSourceHandling("urn:prilenex:CopySource");
            hyperlink.setDirty("0000000000000001");
            hyperlink.setUrl(hyperlinkRef);

            this.currentTopic.addHyperlink(hyperlink);
        }

    }


    /**
     * Converts the node's FreeMind icons. Built-in names missing from iconMap are skipped. Mapped
     * names become stock icons, except priority names, which become a Task on the topic.
     */
    private void handleFreemindIcons(FMNode fmn) {

        IconsGroup iconGroup = new IconsGroup();

        Icons icons = new Icons();

        icons.setDirty("0000000000000001");

        iconGroup.setIcons(icons);

        List<Icon> mmIcons = new ArrayList<Icon>();

        icons.setIcons(mmIcons);

        for(FMIcon fmIcon : fmn.getFmIcons()) {

            String bi = fmIcon.getBuiltIn();

            if (this.iconMap.containsKey(bi)) {
                    //priority icons (full-n) become a task rather than a stock icon
                    if(!this.iconMap.get(bi).startsWith("urn:prilenex:Prio")) {
                        Icon icon = new Icon();
                        icon.setXsiType("ap:StockIcon");
                        icon.setIconType(this.iconMap.get(bi));
                        mmIcons.add(icon);
                    }
                    else {

                        Task task = new Task();

                        // Each priority icon creates a new Task, marked 100 percent complete, and
                        // sets it on the topic, so when several are present they are set one after
                        // another in icon order.
                        task.setTaskPercentage(100);
                        task.setTaskPriority(this.iconMap.get(bi));

                        this.currentTopic.setTask(task);

                    }
            }
        }

        // The icon group is attached only when at least one stock icon was added. A node with only
        // priority or unmapped icons gets no icon group.
        if(!mmIcons.isEmpty()) {
            this.currentTopic.setIconsGroup(iconGroup);
        }

    }

    /**
     * Decodes a FreeMind colour and returns the ARGB value as lower-case hex, or null. Any
     * decoding failure, including a null input, lands in the catch block and returns null.
     */
    private String getHexColor(String value) {

        String c = null;

        try {
            //freemind format #RRGGBB
            java.awt.Color awtColor = java.awt.Color.decode(value);

            // getRGB includes an opaque alpha byte, so the result always has 8 digits. For
            // example, "#00FF00" gives 0xFF00FF00 and the result "ff00ff00".
            c = Integer.toHexString(awtColor.getRGB());

        }catch(Exception ex) {
            c = null;
        }

        return c;

    }

    /**
     * Builds a new Font for the topic text from the node's first FreeMind font and its text
     * colour, replacing any font the text already had. A topic without a text element is left
     * unchanged.
     */
    private void createFontForCurrentTopic(FMNode fmn) {

        //first check current topic has a text element
        if(null != this.currentTopic.getText()) {

            Font font = new Font();

            if(!StringUtil.isEmpty(fmn.getFmFonts())) {
                FMFont fmFont = fmn.getFmFonts().get(0);

                font.setName(fmFont.getFontName());
                font.setSize(fmFont.getSize());
                font.setBold(fmFont.getBold());
                font.setItalic(fmFont.getItalic());
            }

            if(!StringUtil.isEmpty(fmn.getColor())) {
                font.setColor(getHexColor(fmn.getColor()));
            }

            this.currentTopic.getText().setFont(font);

        }

    }




    /**
     * Word-processing entry point for one paragraph. Embedded images are attached before the
     * empty-text check, so a paragraph holding only a picture still produces image topics. Those
     * image topics become current and raise the level before this paragraph's own heading is
     * placed.
     */
    public void callTopic(XWPFParagraph paragraph) {

        String text = paragraph.getText().trim();

        attachImage(paragraph);

        if(StringUtil.isEmpty(text)) {
            return;
        }

        String style = paragraph.getStyle();

        if (isHeader(style)) {
            buildTopic(text, style);
            // This must follow buildTopic, because setProperties styles the text of currentTopic,
            // which is now the new heading topic.
            setProperties(paragraph, style);
        } else {
            buildTopicNotes(text);
        }
    }

    /**
     * Wraps the text in a p element containing one span and appends it as a note.
     */
    private void buildTopicNotes(String text) {
        addNote(buildParagraphNode(text));
    }

    private HtmlNode buildParagraphNode(String text) {

        HtmlNode htmlNode = new HtmlNode();
        htmlNode.setNodeName("p");

        HtmlNode span = new HtmlNode();
        span.setNodeName("span");

        // Null text is passed through unchanged, so the span ends up with null text.
        if (null != text)
            text = StringUtil.makeMapXmlSafe(text);

        span.setNodeText(text);

        List<HtmlNode> spans = new ArrayList<HtmlNode>();
        spans.add(span);

        htmlNode.setNodes(spans);

        return htmlNode;
    }

    /**
     * Notes go to the root only while no topic is current. After init, currentTopic is always set.
     */
    private void addNote(HtmlNode htmlNode) {
        if(this.currentTopic == null) {
            this.rootTopic.addNote(htmlNode);
        }
        else {
            this.currentTopic.addNote(htmlNode);
        }

    }

    /**
     * Places a heading topic using the first digit of its style as its depth. For example, with
     * currentLevel 1: Heading2 is added under the level-1 topic, making the level 2; another
     * Heading2 is added under the level-1 topic again; Heading1 is then added under level 0, the
     * root. When no parent is found, the topic stays detached and currentLevel does not change.
     */
    private void buildTopic(String text, String style) {
        int newLevel = getHeadingLevel(style);

        Topic newTopic = Topic.buildTopic(text, style);
        newTopic.setOid(buildOid());

        logger.debug("Topic [" + text + "] (" + style + ") at level " + newLevel + " currentLevel " + currentLevel);

        //A deeper heading level adds a sub topic to the current topic,
        //otherwise the topic is added to the parent of its level

        //new topic becomes current topic
        this.currentTopic = newTopic;

        if (newLevel > currentLevel) {
            Topic parent = this.currentTopicsAtLevel.get(currentLevel);

            if (parent != null) {
                parent.addTopic(newTopic);
                logger.debug("Level " + newLevel + "/" + currentLevel + ": Adding " + newTopic + " to " + parent);
                this.currentTopicsAtLevel.put(newLevel, newTopic);
                currentLevel = newLevel;
            }
        } else if (newLevel == currentLevel) {
            // At level 0 the parent is also taken from level 0, so a level-0 heading is added
            // under whatever topic is stored at key 0.
            int parentLevel = currentLevel > 0 ? currentLevel - 1 : currentLevel;

            Topic parent = this.currentTopicsAtLevel.get(parentLevel);

            if (parent != null) {
                parent.addTopic(newTopic);
                this.currentTopicsAtLevel.put(newLevel, newTopic);
                logger.debug("Level " + newLevel + "/" + currentLevel + ": Adding " + newTopic + " to " + parent);
            }
        } else if (newLevel < currentLevel) {
            Topic parent = this.currentTopicsAtLevel.get(newLevel - 1);

            if (parent != null) {
                parent.addTopic(newTopic);
                logger.debug("Level " + newLevel + "/" + currentLevel + ": Adding " + newTopic + " to " + parent);
                this.currentTopicsAtLevel.put(newLevel, newTopic);
                currentLevel = newLevel;
            }
        }
    }

    /**
     * Finds the relationship ids of embedded pictures in the paragraph and turns each one into an
     * image topic. Each image topic is nested one level below the previous topic and becomes the
     * current topic.
     */
    private void attachImage(XWPFParagraph paragraph) {

        List<String> rIds = new ArrayList<String>();

        //Iterate through each run, checking for drawing
        //Drawing tells us there is an image
        //The DomNode tells us how to get an image relation id out of the drawing
        for (XWPFRun r : paragraph.getRuns()) {

            CTDrawing[] drawings = r.getCTR().getDrawingArray();

            //If there is 1 or more drawings
            if (null != drawings && 0 < drawings.length) {

                // Only the first drawing of a run, and the first inline element of that drawing,
                // are examined. Floating (anchored) pictures are not looked at.
                CTDrawing drawing = r.getCTR().getDrawingArray(0);

                //Only inline drawings are handled
                if (null != drawing.getInlineArray()
                        && 0 < drawing.getInlineArray().length) {
                    if (null != drawing.getInlineArray(0).getGraphic()
                            && null != drawing.getInlineArray(0).getGraphic()
                                    .getGraphicData()) {
                        if (null != drawing.getInlineArray(0).getGraphic()
                                .getGraphicData().getDomNode()) {
                            NodeList lvl1Nodes = drawing.getInlineArray(0)
                                    .getGraphic().getGraphicData().getDomNode()
                                    .getChildNodes();

                            // Walks graphicData, then pic:pic, then pic:blipFill, then a:blip and
                            // reads its r:embed attribute. Names are matched with their prefixes,
                            // ignoring case, and each break stops at the first match at that
                            // level.
                            for (int y = 0; y < lvl1Nodes.getLength(); y++) {
                                if ("pic:pic".equalsIgnoreCase(lvl1Nodes.item(y)
                                        .getNodeName())) {
                                    NodeList lvl2Nodes = lvl1Nodes.item(y)
                                            .getChildNodes();

                                    for (int i = 0; i < lvl2Nodes.getLength(); i++) {
                                        if ("pic:blipFill"
                                                .equalsIgnoreCase(lvl2Nodes
                                                        .item(i).getNodeName())) {
                                            NodeList lvl3Nodes = lvl2Nodes
                                                    .item(i).getChildNodes();

                                            for (int j = 0; j < lvl3Nodes
                                                    .getLength(); j++) {
                                                if ("a:blip"
                                                        .equalsIgnoreCase(lvl3Nodes
                                                                .item(j)
                                                                .getNodeName())
                                                        && null != lvl3Nodes
                                                                .item(j)
                                                                .getAttributes()
                                                                .getNamedItem(
                                                                        "r:embed")) {
                                                    String rId = lvl3Nodes
                                                            .item(j)
                                                            .getAttributes()
                                                            .getNamedItem(
                                                                    "r:embed")
                                                            .getNodeValue();

                                                    if (!StringUtil.isEmpty(rId))
                                                        rIds.add(rId);

                                                    break;
                                                }
                                            }
                                            break;
                                        }

                                    }
                                    break;
                                }
                            }
                        }
                    }
                }

            }
        }

        if (!rIds.isEmpty()) {
            Topic imageTopic = null;

            for (String rId : rIds) {

                PackagePart part = paragraph.getDocument().getPartById(rId);
                OneBoundary oneBoundary = null;

                // Each image raises the level by one, so images chain downward. For example, with
                // currentLevel 1 and two images, the first image topic is styled with the first
                // heading name plus "2" and added under the current topic. The second is styled
                // with "3" and added under the first image.
                currentLevel++;

                imageTopic = Topic.buildTopic("", this.headings.get(0)
                        + currentLevel);

                imageTopic.setOid(buildOid());

                try {
                    InputStream img = part.getInputStream();

                    createImageData(img, imageTopic);
                    img.close();

                } catch (IOException e) {
                    // The error is only printed, and the image topic is still added to the tree.
                    e.printStackTrace();
                }

                this.currentTopic.addTopic(imageTopic);
                this.currentTopic = imageTopic;
                this.currentTopicsAtLevel.put(currentLevel, this.currentTopic);

            }

        }
    }

    /**
     * Creates an image data object to hold the image in the map format
     * 
     * @param img
     *            the in stream
     * @param imageTopic
     *            the topic to attach the Image Data object to
     */
    private void createImageData(InputStream img, Topic imageTopic)
            throws IOException {

        OneImage oneImage = new OneImage();
        Image image = new Image();
        image.setOid(buildOid());

        MapImageData imageData = new MapImageData();

        image.setImageData(imageData);
        oneImage.setImage(image);

        imageTopic.setOneImage(oneImage);

        // assume png
        String fileUri = "bin/" + UUID.randomUUID().toString() + ".bin";

        // The PNG type is set no matter what format the bytes actually are.
        imageData.setImageType("urn:prilenex:PngImage"); // might be jpg
        // or gif
        imageData.setUri("mmarch://" + fileUri);

        byte[] imageBytes = StreamUtil.getBytes(img);
        map.getBinaryData().put(fileUri, imageBytes);
    }

    /**
     * Copies bold, italic, strike-through and underline from the paragraph to the current topic's
     * text. The paragraph style gives the defaults and each run overrides them. With a single run,
     * the whole text's font is set. With several runs, each run becomes a FontRange over
     * cumulative character offsets.
     */
    private void setProperties(XWPFParagraph paragraph, String style) {
        if (null != paragraph.getRuns() && 0 < paragraph.getRuns().size()) {
            boolean bold = false;
            boolean italic = false;
            boolean strikeThrough = false;
            UnderlinePatterns underline = UnderlinePatterns.NONE;

            //check properties for the style
            XWPFDocument doc = paragraph.getDocument();

            // These defaults come from the style's run properties only. Any setting the style does
            // not make stays false or NONE.
            if (null != doc.getStyles() && null != doc.getStyles().getStyle(style)) {
                CTStyle paragraphStyle = paragraph.getDocument().getStyles()
                        .getStyle(style).getCTStyle();

                if (paragraphStyle.isSetRPr() && paragraphStyle.getRPr().isSetB()) {
                    bold = this.checkValueInCTOnOff(paragraphStyle.getRPr().getB());
                }

                if (paragraphStyle.isSetRPr() && paragraphStyle.getRPr().isSetI()) {
                    italic = this.checkValueInCTOnOff(paragraphStyle
                            .getRPr().getI());
                }

                if (paragraphStyle.isSetRPr() && paragraphStyle.getRPr().isSetStrike()) {
                    strikeThrough = this.checkValueInCTOnOff(paragraphStyle.getRPr()
                            .getStrike());
                }

                if (paragraphStyle.isSetRPr() && paragraphStyle.getRPr().isSetU()) {

                    CTUnderline u = paragraphStyle.getRPr().getU();

                    try {
                        underline = u.getVal() != null ? UnderlinePatterns
                                .valueOf(u.getVal().intValue())
                                : UnderlinePatterns.NONE;
                    } catch (IllegalArgumentException e) {
                        // Ignore unknown underline values
                    }
                }
            }

            // Start offset of the next run within the paragraph text. It grows by each run's
            // length.
            int lastTo = 0;

            //check properties for each run
            for (XWPFRun run : paragraph.getRuns()) {
                boolean runBold = bold;
                boolean runItalic = italic;
                boolean runStrikeThrough = strikeThrough;
                UnderlinePatterns runUnderline = underline;

                CTR ctr = run.getCTR();
                if (ctr.isSetRPr() && ctr.getRPr().isSetB()) {
                    runBold = this.checkValueInCTOnOff(ctr.getRPr().getB());
                }

                if (ctr.isSetRPr() && ctr.getRPr().isSetI()) {
                    runItalic = this.checkValueInCTOnOff(ctr.getRPr().getI());
                }

                if (ctr.isSetRPr() && ctr.getRPr().isSetStrike()) {
                    runStrikeThrough = this.checkValueInCTOnOff(ctr.getRPr()
                            .getStrike());
                }

                if (ctr.isSetRPr() && ctr.getRPr().isSetU()) {

                    CTUnderline u = ctr.getRPr().getU();

                    try {
                        runUnderline = u.getVal() != null ? UnderlinePatterns
                                .valueOf(u.getVal().intValue())
                                : UnderlinePatterns.NONE;
                    } catch (IllegalArgumentException e) {
                        // Ignore unknown underline values
                    }
                }

                String text = run.getText(run.getTextPosition());

                int to = null != text ? text.length() : 0;

                // A single run styles the whole text. An existing font is reused, so its name,
                // size and colour are kept.
                if (1 == paragraph.getRuns().size()) {
                    Font font = this.currentTopic.getText().getFont() != null ? this.currentTopic
                            .getText().getFont() : new Font();
                    font.setBold(runBold);
                    font.setItalic(runItalic);
                    font.setStrikeThrough(runStrikeThrough);
                    font.setUnderline(!runUnderline
                            .equals(UnderlinePatterns.NONE));

                    this.currentTopic.getText().setFont(font);
                } else {
                    // The end offset is inclusive. For example, runs "Ab" and "cde" give the
                    // ranges 0–1 and 2–4. A run with no text gets from = lastTo and to = 0.
                    int rangeTo = 0;
                    if (0 != to)
                        rangeTo = lastTo + to - 1;

                    FontRange range = new FontRange();
                    range.setFrom(lastTo);
                    range.setTo(rangeTo);
                    range.setBold(runBold);
                    range.setItalic(runItalic);
                    range.setStrikeThrough(runStrikeThrough);
                    range.setUnderline(!runUnderline
                            .equals(UnderlinePatterns.NONE));

                    this.currentTopic.getText().addFontRange(range);
                }

                lastTo += to;
            }
        }
    }

    /**
     * Reads a WordprocessingML on/off flag. A missing element object or a missing value counts as
     * on, TRUE, ON and 1 count as on, and any other value counts as off.
     */
    private boolean checkValueInCTOnOff(CTOnOff onoff) {
        return onoff == null || onoff.getVal() == null || onoff.getVal().equals(STOnOff.TRUE)
                || onoff.getVal().equals(STOnOff.ON) || onoff.getVal().equals(STOnOff.X_1);
    }

    public MindMap getMap() {
        return this.map;
    }

    /**
     * Only the first digit in the style is read, and only one character of it. For example,
     * "heading3" gives 3, "Heading12" gives 1, and a style without digits gives 0. Callers check
     * isHeader first, so style is never null here.
     */
    private int getHeadingLevel(String style) {
        int i = 0;
        char[] styleChars = style.toCharArray();

        for (i = 0; i < styleChars.length; i++) {
            if (Character.isDigit(styleChars[i])) {
                return Integer.parseInt(style.substring(i, i + 1));
            }
        }

        return 0;

    }

    /*
     * Is this style a header or body text
     */
    private boolean isHeader(String style) {
        boolean isHeader = false;

        if (style == null) {
            return isHeader;
        }

        for (String heading : this.headings) {
            if (style.toLowerCase().indexOf(heading) > -1) {
                isHeader = true;
                break;
            }
        }

        return isHeader;
    }

    /**
     * Turns a table into one note on the current topic. Each cell becomes a td holding a single
     * paragraph node with the cell's text, so formatting inside cells is not kept.
     */
    public void createTable(XWPFTable t) {
        HtmlNode table = new HtmlNode();
        table.setNodeName("table");

        for (XWPFTableRow row : t.getRows()) {
            HtmlNode tr = new HtmlNode();
            tr.setNodeName("tr");

            for (XWPFTableCell cell : row.getTableCells()) {
                HtmlNode td = new HtmlNode();
                td.setNodeName("td");
                td.addNode(buildParagraphNode(cell.getText()));
                tr.addNode(td);
            }
            table.addNode(tr);
        }
        addNote(table);
    }

    public List<String> getHeadings() {
        return headings;
    }

    /**
     * Stores the caller's list itself, not a copy. init later appends to this same list.
     */
    public void setHeadings(List<String> headings) {
        this.headings = headings;
    }

}
