/*
 * Walks a mind map's topic tree and drives a TopicHandler to build a document: header and footer
 * text, the root topic, an optional main image, an optional table of contents, the root's own
 * details, then every body topic depth-first. For each topic, displayTopicSubData emits the task
 * table, links, callouts, markers, bookmarks, attachments, review comments, topic image and notes
 * according to DocumentExportOption flags, with most rendering done by HtmlTranslator. Every image
 * and link met on the way is collected into the images map and links list, which callers read
 * through getAllImages and getLinks after parse returns. setCtx must be called before parse,
 * because parse fetches its message source and translator from the application context. Counters
 * and collections are never reset, so a second parse on the same instance adds to the earlier
 * results.
 */
package com.prilenex.lassen.txs.service.transformer.topichandler;

import com.prilenex.lassen.txs.model.DocumentExportOption;
import com.prilenex.lassen.txs.model.html.HtmlAttachment;
import com.prilenex.lassen.txs.model.html.HtmlNode;
import com.prilenex.lassen.txs.model.html.annotated.ElementStyle;
import com.prilenex.lassen.txs.model.html.annotated.ExternalLink;
import com.prilenex.lassen.txs.model.html.annotated.HtmlParagraph;
import com.prilenex.lassen.txs.model.html.annotated.ImageData;
import com.prilenex.lassen.txs.model.html.annotated.InternalLink;
import com.prilenex.lassen.txs.model.html.annotated.Link;
import com.prilenex.lassen.txs.model.html.annotated.TextElement;
import com.prilenex.lassen.txs.model.xml.map.Attachment;
import com.prilenex.lassen.txs.model.xml.map.Comment;
import com.prilenex.lassen.txs.model.xml.map.Font;
import com.prilenex.lassen.txs.model.xml.map.Hyperlink;
import com.prilenex.lassen.txs.model.xml.map.Icon;
import com.prilenex.lassen.txs.model.xml.map.IndexedHyperlink;
import com.prilenex.lassen.txs.model.xml.map.MindMap;
import com.prilenex.lassen.txs.model.xml.map.Note;
import com.prilenex.lassen.txs.model.xml.map.NoteData;
import com.prilenex.lassen.txs.model.xml.map.Topic;
import com.prilenex.lassen.txs.service.html.HtmlTranslator;
import com.prilenex.lassen.txs.service.html.RunnerResults;
import com.prilenex.lassen.txs.util.ImageUtil;
import com.prilenex.lassen.txs.util.PathUtil;
import com.prilenex.lassen.txs.util.StringUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.ImageIcon;

import org.apache.log4j.Logger;
import org.apache.log4j.lf5.util.StreamUtils;
import org.springframework.context.ApplicationContext;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Component;

@Component("topicParser")
@Scope("prototype")
public class TopicParser {
  private static Logger logger = Logger.getLogger(TopicParser.class);
  
  /**
   * Set by parse and used by every render step afterwards; null until parse runs.
   */
  TopicHandler handler = null;
  DocumentExportOption options = null;
  /**
   * Built in parse from the option's text font at a fixed size and color, and passed to every
   * plain-text paragraph and text element this class renders.
   */
  Font defaultFont = null;

  /**
   * Every image to be packaged with the output. Keys mix reference ids such as "rIdImage3", stock
   * icon names, "Bookmark" and "MainImage"; a repeated key replaces the earlier entry, so the
   * map's size counts distinct keys only.
   */
  Map<String, ImageData> images = new HashMap<String, ImageData>();
  /**
   * Links from hyperlinks, attachments and rendered notes, exposed through getLinks for the caller
   * after parsing.
   */
  List<Link> links = new ArrayList<Link>();
  
  /**
   * Cache of stock images loaded from the class path, keyed by file name, so each resource is read
   * once per parser instance.
   */
  Map<String, ImageData> stockIcons = new HashMap<String, ImageData>();
  
  /**
   * Replaced in parse by the map's marker-to-group table; handleMarkers reads it to group marker
   * names.
   */
  Map<String, String> markersToGroups = new HashMap<String, String>();
  Map<String, String> priorityMarkerNames = new HashMap<String, String>();
  
  MindMap mindMap = null;
  
  private ApplicationContext ctx;
  
  int customImageCount = 0;
  /**
   * Post-incremented when a link reference id is assigned, so the first external link gets
   * "externalLink0", the next "externalLink1", and so on across attachments and hyperlinks.
   */
  int externalLinkCount = 0;
  int attachmentsCount = 0;
  private MessageSource messageSource;
  private HtmlTranslator htmlTranslator;
  
  /**
   * parse replaces this value with the "htmlTranslator" bean from the context, so a translator set
   * here only matters for calls made without parse.
   */
  public void setHtmlTranslator(HtmlTranslator htmlTranslator) {
    this.htmlTranslator = htmlTranslator;    
  }

  /**
   * Order matters: header and footer first, then the root header, main image and table of
   * contents, and only then the root's details and the body. The root's details come after the
   * table of contents so that they appear in the content area, not in the contents list.
   */
  public void parse(MindMap mindMap, TopicHandler handler, DocumentExportOption options) throws Exception {
    // Requires setCtx to have been called; with no context this dereference fails before anything
    // is rendered.
    messageSource = (MessageSource) ctx.getBean("messageSource");
    htmlTranslator = (HtmlTranslator) ctx.getBean("htmlTranslator");
    this.handler = handler;
    this.options = options;
    this.mindMap = mindMap;
    markersToGroups = mindMap.getMarkersMap();
    priorityMarkerNames = mindMap.getTaskPriorityMarkersMap();
    
    // Add header/footer data if available
    if (!StringUtil.isEmpty(options.getHeaderText())) {
      handler.renderHeader(options.getHeaderText());
    }
    if (!StringUtil.isEmpty(options.getFooterText())) {
      handler.renderFooter(options.getFooterText());
    }
    
    Topic root = mindMap.getRoot();
    // A new font per parse, so changing options between parses changes the font of later output
    // only.
    defaultFont = new Font();
    defaultFont.setName(options.getTextFont());
    defaultFont.setSize(12f);
    defaultFont.setColor("000000");
    
    // Add central topic
    displayTopicHeader(root);
    
    // Add main image if required
    if (options.isExportOverview()) {
      // Registered under the fixed key "MainImage" without a reference id or numeric id, unlike
      // the other images.
      ImageData mainImage = mindMap.getMainImage();
      if (mainImage != null) {
        htmlTranslator.renderParagraph(mainImage, "center", 0, handler);
        
        // Map the image just into memory
        images.put("MainImage", mainImage);
      }
      
    }
    
    // Run through TOC if required
    if (options.isInsertToc()) {
      handler.tocStart();
      // The contents list covers every descendant of the root with no heading-level limit and no
      // callout filter below the first level; only the root's own callouts are gated by the
      // callouts option.
      for (Topic child : root.getChildren()) {
        parseToc(child);
      }
      if (options.isExportCallouts()) {
        for (Topic callout : root.getCallouts()) {
          parseToc(callout);
        }
      }
      handler.tocEnd();
    }
    
    // Add central topic data as was not rendered in the ToC
    displayTopicSubData(root);
    
    // Create the body
    for (Topic child : root.getChildren()) {
      // Only the root's children are walked here; the root's callouts, if exported, were already
      // rendered by displayTopicSubData(root) through handleCallout.
      parseTopic(child);
    }
  }

  /**
   * Recurses depth-first, emitting one contents entry per topic in tree order.
   */
  public void parseToc(Topic topic) throws Exception {
    // Just add topic header for toc
    displayTocHeader(topic);
    
    for (Topic child : topic.getChildren()) {
      parseToc(child);
    }
  }

  /**
   * A topic deeper than the requested level, or a callout when callouts are not exported, is
   * dropped together with its whole subtree, since the return comes before the recursion.
   */
  public void parseTopic(Topic topic) throws Exception {
    if (topic.getHeadingLevel() > options.getLevel()) {
      logger.debug("Heading level " + topic.getHeadingLevel() + " is higher than options " + options.getLevel());
      return;
    }
    if (!options.isExportCallouts() && topic.isCallout()) {
      return;
    }
    
    // A topic skipped by handleTopic as empty still has its children visited, because this
    // recursion runs regardless of what handleTopic did.
    handleTopic(topic);
    
    for (Topic child : topic.getChildren()) {
      parseTopic(child);
    }
  }

  public void handleTopic(Topic topic) throws Exception {
    String topicName = topic.getTopicName();
    // Skips both the header and the details of the topic, but only when the skip-empty option is
    // on and the topic reports it can be skipped.
    if (options.isSkipEmpty() && topic.canSkip()) {
      logger.debug("Topic " + topicName + " is empty...skipping");
      return;
    }
    
    displayTopicHeader(topic);
    displayTopicSubData(topic);    
  }

  /**
   * Contents entries carry no icons and no indentation, unlike topic headers in the body.
   */
  private void displayTocHeader(Topic topic) throws Exception {
    TextElement tElement = htmlTranslator.getTextElement(topic, defaultFont);
    logger.debug("Rendering toc " + topic.getTopicName() + " at heading " + topic.getHeadingLevel());
    handler.renderTopicToc(tElement, topic.getHeadingLevel());
  }

  private void displayTopicHeader(Topic topic) throws Exception {
    Map<String, ImageData> topicIcons = getTopicIcons(topic);
    TextElement tElement = htmlTranslator.getTextElement(topic, defaultFont);
    // Indentation is the heading level capped at the indent-until option; for example level 4 with
    // indent-until 2 gives 2, while level 1 gives 1. The same cap is repeated in every handler
    // below.
    int indent = topic.getHeadingLevel() < options.getIndentUntil() ? topic.getHeadingLevel() : options.getIndentUntil();
    tElement.getElementStyle().setIndentation(indent);
    logger.debug("Rendering topic header " + topic.getTopicName());
    handler.renderTopicHeader(tElement, topicIcons, topic.getHeadingLevel());
  }

  /**
   * The order of the steps below is the order in which the details appear under the topic header
   * in the output.
   */
  private void displayTopicSubData(Topic topic) throws Exception {
    // Add task information if required
    htmlTranslator.renderTable(topic.getTask(), defaultFont, options, priorityMarkerNames, messageSource, handler);
    if (options.isExportLinks()) {
      handleExternalLinks(topic);
      
      // Do Internal links
      handleInternalLinks(topic);
    }
    
    if (options.isExportCallouts()) {
      // Do Callouts after the links (if required)
      handleCallout(topic);
    }
    
    if(options.isExportMarkers()) {
      handleMarkers(topic);
      handleBookmarks(topic);
    }
    
    if(options.isExportAttachments()) {
      handleTopicAttachments(topic);
    }
    
    if(options.isExportComments()) {
      handleReviewComments(topic);
    }
    
    // Do Topic Image (if required)
    handleTopicImage(topic);
    
    // Do Notes
    if (options.isExportNotes()) {
      renderNotes(topic);
    }
  }

  /**
   * Each callout is rendered as a full topic through parseTopic, so it obeys the same level limit
   * and empty-topic rule and also renders its own children.
   */
  private void handleCallout(Topic topic) throws Exception {
    List<Topic> callouts = topic.getCallouts();
    if (callouts == null) {
      return;
    }
    if (callouts.isEmpty()) {
      return;
    }
    HtmlParagraph callout = new HtmlParagraph();
    callout.setElementStyle(new ElementStyle());
    for (Topic calloutTopic : callouts) {
      parseTopic(calloutTopic);
    }
  }

  /**
   * Renders only the bookmark's name as a plain paragraph; a bookmark with a null or empty name
   * produces nothing.
   */
  private void handleBookmarks(Topic topic) throws Exception {
    if (topic.getBookmark() != null) {
      if(!StringUtil.isEmpty(topic.getBookmark().getName())) {
        logger.debug("Adding bookmark: " + topic.getBookmark().getName());
        int indent = topic.getHeadingLevel() < options.getIndentUntil() ? topic.getHeadingLevel() : options.getIndentUntil();
        htmlTranslator.renderParagraph(topic.getBookmark().getName(), defaultFont, indent, handler);
      }
    }
  }

  /**
   * The topic image is given the next free reference id and numeric id from the current map size;
   * with three images already registered it becomes "rIdImage3" with id 4.
   */
  private void handleTopicImage(Topic topic) throws Exception {
    ImageData topicImage = topic.getTopicImage();
    if (topicImage != null) {
      int indent = topic.getHeadingLevel() < options.getIndentUntil() ? topic.getHeadingLevel() : options.getIndentUntil();      
      topicImage.setReferenceId("rIdImage" + images.size());
      topicImage.setId(images.size() + 1);
      logger.debug("Adding topic image " + topicImage);
      images.put(topicImage.getReferenceId(), topicImage);
      htmlTranslator.renderParagraph(topicImage, "left", indent, handler);
    }
  }

  /**
   * All attachments of a topic go into one paragraph that shares a single style, so the whole
   * group is rendered by a single handler call at the end.
   */
  private void handleTopicAttachments(Topic topic) throws Exception {
    if (topic.getAttachmentGroup() == null) {
      return;
    }
    
    if (topic.getAttachmentGroup().getAttachments() != null) {
      // The paper-clip stock image is registered with a fresh reference id each time a topic has
      // attachments, so it is packaged once per such topic.
      ImageData paperClipData = getStockImage("attachment.png");
      paperClipData.setContentType("image/png");
      paperClipData.setSuffix(".png");
      paperClipData.setReferenceId("rIdImage" + images.size());
      paperClipData.setId(images.size() + 1);
      images.put(paperClipData.getReferenceId(), paperClipData);
      HtmlParagraph paragraph = new HtmlParagraph();
      ElementStyle elementStyle = new ElementStyle();
      paragraph.setElementStyle(elementStyle);
      elementStyle.setIndentation(topic.getHeadingLevel() < options.getIndentUntil() ? topic.getHeadingLevel() : options.getIndentUntil());
      
      for (Attachment att : topic.getAttachmentGroup().getAttachments()) {
        HtmlAttachment attachment = HtmlAttachment.buildAttachment(att);
        // Attachments that can be shown directly are loaded from the map's binary data and
        // embedded as images; everything else becomes an external link.
        if (attachment.isDisplayDirectly()) {
          logger.debug("Attachment is an image");
          ImageData attImage = ImageData.buildImageData(attachment);
          attImage.setBytes(getMindMap().getBinaryData(attImage.getPackageUri()));
          ImageUtil.updateImageData(attImage);
          attImage.setReferenceId("rIdImage" + images.size());
          attImage.setId(images.size() + 1);
          images.put(attImage.getReferenceId(), attImage);
          logger.debug("Rendering attachment as image " + attImage);
          attImage.initializeMap();
          attImage.setElementStyle(elementStyle);
          // Each element is added twice: as handler XML for the paragraph's markup and as an
          // object in the element list for later processing.
          paragraph.addSubElements(handler.getElementXml(attImage));
          paragraph.getElements().add(attImage);
        } else {
          logger.debug("Attachment is external");
          ExternalLink link = new ExternalLink();
          String attName = attachment.getFileName();
          String prefix = options.getExportAttachmentsPrefix();
          // The link points at a path built from the attachment's file name, with spaces encoded;
          // for example a name of "my file.pdf" ends in "/my%20file.pdf".
          String finalPath = (PathUtil.getPathForAttachment(attName) + "/" + attName);
          link.setLinkUrl(finalPath.replaceAll(" ", "%20"));
          link.setLinkName(attachment.getFileName());
          link.setPrefix(prefix);
          link.setExternal(true);
          link.setLinkReferenceId("externalLink" + externalLinkCount++);
          // The attachment's bytes travel with the link, so the caller can write the file out
          // alongside the document.
          link.setExternalLinkData(getMindMap().getBinaryData(attachment.getPackageUri()));
          link.initializeMap();
          link.setElementStyle(elementStyle);
          paragraph.addSubElements(handler.getElementXml(link));
          paragraph.getElements().add(link);
          links.add(link);
        }
      }
      paragraph.initializeMap();
      handler.renderHtmlElement(paragraph);
    }
    
  }

  /**
   * Direct hyperlinks and grouped hyperlinks are handled separately; either may be null, and the
   * method returns early only when both are missing.
   */
  private void handleExternalLinks(Topic topic) throws Exception {
    boolean hasNoLinks = topic.getHyperLinks() == null;
    boolean hasNoLinkGroups = topic.getHyperlinkGroup() == null || topic.getHyperlinkGroup().getHyperLinks() == null;
    
    if (hasNoLinks && hasNoLinkGroups) {
      return;
    }
    // The logged count covers direct hyperlinks only, not those in the hyperlink group.
    logger.debug("Found " + (hasNoLinks ? 0 : topic.getHyperLinks().size()) + " external links from " + topic.getTopicName());
    int indent = topic.getHeadingLevel() < options.getIndentUntil() ? topic.getHeadingLevel() : options.getIndentUntil();
    // One style object is shared by every link paragraph of this topic, so changes to it affect
    // all of them.
    ElementStyle elementStyle = new ElementStyle(defaultFont);
    elementStyle.setIndentation(indent);
    if (!hasNoLinks) {
      for (Hyperlink link : topic.getHyperLinks()) {
        HtmlParagraph paragraph = new HtmlParagraph();
        paragraph.setElementStyle(elementStyle);
        insertExternalHyperlink(link, paragraph);
        paragraph.initializeMap();
        handler.renderHtmlElement(paragraph);
      }
    }
    if (hasNoLinkGroups) {
      return;
    }
    for (IndexedHyperlink link : topic.getHyperlinkGroup().getHyperLinks()) {
      HtmlParagraph paragraph = new HtmlParagraph();
      paragraph.setElementStyle(elementStyle);
      insertExternalHyperlink(link, paragraph);
      paragraph.initializeMap();
      handler.renderHtmlElement(paragraph);
    }
    
  }
  
  /**
   * The prefix falls back to "See also" when the option is null or empty. Links with no URL, or
   * for which Link.buildLink returns null, are silently left out of the paragraph.
   */
  private void insertExternalHyperlink(Hyperlink hyperlink, HtmlParagraph paragraph) throws Exception{
    String prefix = options.getExportLinksPrefix();
    if (StringUtil.isEmpty(prefix)) {
      prefix = "See also";
    }
    if (!StringUtil.isEmpty(hyperlink.getUrl())) {
      Link link = Link.buildLink(hyperlink);
      if (link != null) {
        link.setPrefix(prefix);
        link.setElementStyle(paragraph.getElementStyle());
        if (link.isExternal()) {
          link.setLinkReferenceId("externalLink" + externalLinkCount++);
        } else {
          // An internal link whose topic id matches a topic in the map takes that topic's name as
          // its label; if no topic matches, the link keeps whatever name buildLink gave it.
          if (!StringUtil.isEmpty(link.getTopicOid())) {
            Topic topic = getMindMap().getTopicsByOid().get(link.getTopicOid());
            if (topic != null) {
              link.setTopic(topic);
              link.setLinkName(topic.getTopicName());
            }
          }
        }
        logger.debug("\trendering link " + link);
        link.initializeMap();
        paragraph.addSubElements(handler.getElementXml(link));
        paragraph.getElements().add(link);
        links.add(link);
      }
    }
  }

  /**
   * Each related topic is output as a plain text paragraph holding the topic's name followed by a
   * space, at the topic's capped indentation.
   */
  private void handleInternalLinks(Topic topic) throws Exception {
    if (topic.getRelatedTopics() == null) {
      return;
    }
    logger.debug("Found " + topic.getRelatedTopics().size() + " internal links from " + topic.getTopicName());
    int indent = topic.getHeadingLevel() < options.getIndentUntil() ? topic.getHeadingLevel() : options.getIndentUntil();
    for (Topic linkedTopic : topic.getRelatedTopics()) {
      String prefix = options.getExportDocsPrefix();
      if (StringUtil.isEmpty(prefix)) {
        prefix = "See document";
      }
      Link link = new InternalLink();
      link.setExternal(false);
      link.setTopic(linkedTopic);
      link.setLinkName(linkedTopic.getTopicName());
      link.setPrefix(prefix);
      logger.debug("\trendering internal link " + link);
      htmlTranslator.renderParagraph(link.getLinkName() + " ", defaultFont, indent, handler);
    }
    
  }

  /**
   * Markers are grouped by their group name and output as one "Group: a, b" paragraph per group,
   * with the general group first.
   */
  private void handleMarkers(Topic topic) throws Exception {
    int indent = topic.getHeadingLevel() < options.getIndentUntil() ? topic.getHeadingLevel() : options.getIndentUntil();
    Locale locale = LocaleContextHolder.getLocale();
    String generalGroupName = "General Tags";
    try {
      // The general group's label is looked up in the ApplicationResources bundle for the current
      // locale, falling back to "General Tags" when the bundle or key is absent.
      generalGroupName = ResourceBundle.getBundle("ApplicationResources", locale).getString(
          "markers.general");
    } catch (MissingResourceException ex) {
      // ignore this and just use General Tags as default name
    }
    
    // sort the markers into groups
    Map<String, List<String>> groupedMarkers = new HashMap<String, List<String>>();
    for (String marker : topic.getMarkers()) {
      String groupName = markersToGroups.get(marker);
      // if no group then its general
      groupName = !StringUtil.isEmpty(groupName) ? groupName : generalGroupName;

      List<String> groupList = groupedMarkers.get(groupName);
      if (groupList == null) {
        groupList = new ArrayList<String>();
      }
      groupList.add(marker);
      groupedMarkers.put(groupName, groupList);
    }
    
    // add general at the top
    List<String> markerNames = groupedMarkers.get(generalGroupName);
    if (markerNames != null && !markerNames.isEmpty()) {
      String markerString = generalGroupName + ": " + StringUtil.join(markerNames, ", ");
      htmlTranslator.renderParagraph(markerString, defaultFont, indent, handler);
          
      // remove this so we don't get doubled up
      groupedMarkers.remove(generalGroupName); 
    }
    
    // and add out the remaining markers
    Set<String> groupNames = groupedMarkers.keySet();
    // The remaining groups come out in hash map order, so their order in the document is not
    // fixed.
    for(String group : groupNames) {
      markerNames = groupedMarkers.get(group);
      if (markerNames.isEmpty()) {
        continue;
      }
      
      String markerString = group + ": " + StringUtil.join(markerNames, ", ");
      htmlTranslator.renderParagraph(markerString, defaultFont, indent, handler);
    }
    
  }

  /**
   * Each comment is rendered as "author: text" in its own paragraph; a topic with no comment
   * container or no comment list renders nothing.
   */
  private void handleReviewComments(Topic topic) throws Exception {
    if (topic.getComments() == null || topic.getComments().getComments() == null) {
      return;
      }
    int indent = topic.getHeadingLevel() < options.getIndentUntil() ? topic.getHeadingLevel() : options.getIndentUntil();
    for (Comment comment : topic.getComments().getComments()) {
      String author = comment.getAuthorName();
      String date = (comment.getDate() != null) ? comment.getDate().toString() : "";
      String value = comment.getText();
      
      String commentString = author + ": " + value;
      logger.debug("\tRendering review comment " + commentString);
      htmlTranslator.renderParagraph(commentString, defaultFont, indent, handler);
      
    }
    
  }

  /**
   * Width and height come from decoding the bytes; when ImageUtil returns no icon the image
   * defaults to 25 by 25. The reference id and alt text are the given name.
   */
  private ImageData buildImageDataFromBytes(String imageName, byte[] imageBytes) {
    int imageWidth = 25;
    int imageHeight = 25;
    ImageIcon icon = ImageUtil.getImageData(imageBytes);
    if (icon != null) {
      imageWidth = icon.getIconWidth();
      imageHeight = icon.getIconHeight();
    }
    
    ImageData imageData = new ImageData();
    imageData.setReferenceId(imageName);
    imageData.setBytes(imageBytes);
    imageData.setWidth(imageWidth);
    imageData.setHeight(imageHeight);
    imageData.setPackageUri("mmnotes://" + imageName + ".png");
    imageData.setAlt(imageName);
    
    return imageData;
  }

  // stock images for the topic icons, task priority/percentage icons and bookmark
  private Map<String, ImageData> getTopicIcons(Topic topic) throws Exception {
    // Returns an empty map when icon export is off. Icons whose stock image is not found on the
    // class path are left out without error.
    Map<String, ImageData> iconImages = new HashMap<String, ImageData>();
    if (options.isExportIcons()) {
      for (Icon topicIcon : topic.getIcons()) {
        String iconName = topicIcon.getIconImageName();
        ImageData data = getStockImage(iconName + ".png");
        if (data != null) {
          logger.debug("Adding icon " + iconName);
          data.setId(images.size() + 1);
          // Icons are registered in the shared image map under their icon name, so the same icon
          // on many topics keeps a single entry.
          images.put(iconName, data);
          iconImages.put(iconName, data);
        }
      }
      // Task icons
      if (topic.getTask() != null) {
        String taskPriorityIconName = topic.getTask().getPriorityIconName();
        if (!StringUtil.isEmpty(taskPriorityIconName)) {
          ImageData data = getStockImage(taskPriorityIconName + ".png");
          if (data != null) {
            logger.debug("Adding icon " + taskPriorityIconName);
            data.setId(images.size() + 1);
            images.put(taskPriorityIconName, data);
            iconImages.put(taskPriorityIconName, data);
          }
        }
        String taskPercentageIconName = topic.getTask().getPercentIconName();
        if (!StringUtil.isEmpty(taskPercentageIconName)) {
          ImageData data = getStockImage(taskPercentageIconName + ".png");
          if (data != null) {
            logger.debug("Adding icon " + taskPercentageIconName);
            data.setId(images.size() + 1);
            images.put(taskPercentageIconName, data);
            iconImages.put(taskPercentageIconName, data);
          }
        }
      }
      // A bookmarked topic gets the "Bookmark.png" stock icon, registered under the key
      // "Bookmark".
      if (topic.getTopicBookmark() != null) {
        logger.debug("Adding topic bookmark");
        String bookmarkName = "Bookmark";
        ImageData data = getStockImage("Bookmark.png");
        if (data != null) {
          logger.debug("Adding icon " + bookmarkName);
          data.setId(images.size() + 1);
          images.put(bookmarkName, data);
          iconImages.put(bookmarkName, data);
        }
      }
    }    
    return iconImages;
  }

  /**
   * Returns null for a null or empty name or when the resource is not on the class path. Otherwise
   * the image is read once, cached by file name, and the same ImageData instance is returned on
   * later calls.
   */
  private ImageData getStockImage(String fileName) throws Exception{
    if (StringUtil.isEmpty(fileName)) {
      return null;
    }
    ImageData imageData = stockIcons.get(fileName);
    if (imageData == null) {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      // class loader resource names always use '/' as separator
      InputStream in = this.getClass().getClassLoader().getResourceAsStream("images/" + fileName);
      if (in == null) {
        return null;
      }
      try {
        StreamUtils.copy(in, baos);
      } finally {
        // Closing in finally releases the resource stream even when the copy throws.
        in.close();
      }
      imageData = buildImageDataFromBytes(fileName, baos.toByteArray());
      stockIcons.put(fileName, imageData);
    }
    return imageData;
  }

  /**
   * Each note's HTML is rendered through the translator; notes without HTML are skipped. Links and
   * images found while rendering are added to this parser's collections.
   */
  public void renderNotes(Topic topic) throws Exception {
    List<Note> notes = topic.getNotes();
    int indent = topic.getHeadingLevel() < options.getIndentUntil() ? topic.getHeadingLevel() : options.getIndentUntil();
    logger.debug("rendering notes");
    for (Note note : notes) {
      HtmlNode top = note.getHtml();
      if (top == null) {
        continue;
      }
      RunnerResults results = htmlTranslator.renderHtml(top, this.getMindMap(),handler);
      links.addAll(results.getLinks());
      for (ImageData image : results.getImages()) {
        for (NoteData noteData : topic.getNotesData()) {
          // Matches the image's source against the topic's note data to find its package location;
          // if several entries match, the last one wins, and with no match the image keeps its
          // current URI.
          if (image.getSrc().equals(noteData.getImageUrl())) {
            image.setPackageUri(noteData.getUri());
          }
        }
        // Bytes are loaded from the map's binary store using the resolved package URI before
        // ImageUtil updates the image data from them.
        image.setBytes(getMindMap().getBinaryData(image.getPackageUri()));
        ImageUtil.updateImageData(image);
        logger.debug("Adding image from notes " + image.getReferenceId());
        image.setId(images.size() + 1);
        images.put(image.getReferenceId(), image);
        logger.debug("Parsing through image " + image);
      }
      
    }
    
  }

  /**
   * Builds the list in hash map order, not in the order images were added. An input stream is
   * attached lazily from the image's bytes, or from the map's binary data when bytes are null;
   * with neither, the stream stays null.
   */
  public List<ImageData> getAllImages() {
    List<ImageData> iList = new ArrayList<ImageData>();
    for (String key : images.keySet()) {
      ImageData data = images.get(key);
      if (data.getInputStream() == null) {
        ByteArrayInputStream bais = null;
        byte[] imageBytes = data.getBytes();
        if (imageBytes == null) {
          imageBytes = getMindMap().getBinaryData(data.getPackageUri());
        }
        if (imageBytes != null) {
          bais = new ByteArrayInputStream(imageBytes);
        }
        data.setInputStream(bais);
      }
      
      iList.add(data);
    }
    return iList;
  }

  public MindMap getMindMap() {
    return mindMap;
  }

  public void setMindMap(MindMap mindMap) {
    this.mindMap = mindMap;
  }

  /**
   * Returns the live list, so changes made by the caller are seen by this parser and the other way
   * round.
   */
  public List<Link> getLinks() {
    return links;
  }

  public void setLinks(List<Link> links) {
    this.links = links;
  }

  public void setMessageSource(MessageSource messageSource) {
    this.messageSource = messageSource;
  }

  /**
   * Must be called before parse, which reads its "messageSource" and "htmlTranslator" beans from
   * this context.
   */
  public void setCtx(ApplicationContext ctx) {
    this.ctx = ctx;
  }

}
