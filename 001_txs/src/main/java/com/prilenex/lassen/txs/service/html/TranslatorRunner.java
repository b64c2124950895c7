/*
 * Turns a parsed HtmlNode tree into HtmlElement objects and passes finished containers to a
 * TopicHandler. render walks the tree depth-first. Each node becomes an element chosen by tag
 * name, takes a copy of its parent's ElementStyle, and renders its text parts and children with
 * itself as parent. It is then filed into the nearest enclosing ContainerElement along with the
 * handler's XML for it. Because children render first, inner containers reach the handler before
 * outer ones. Images and links found along the way collect in lists that persist across render
 * calls; set the handler, class mapping and, for internal links, the mind map first.
 */
package com.prilenex.lassen.txs.service.html;

import com.prilenex.lassen.txs.model.html.HtmlNode;
import com.prilenex.lassen.txs.model.html.SectionPart;
import com.prilenex.lassen.txs.model.html.WordLayoutUtil;
import com.prilenex.lassen.txs.model.html.annotated.ContainerElement;
import com.prilenex.lassen.txs.model.html.annotated.ElementStyle;
import com.prilenex.lassen.txs.model.html.annotated.HtmlElement;
import com.prilenex.lassen.txs.model.html.annotated.HtmlParagraph;
import com.prilenex.lassen.txs.model.html.annotated.ImageData;
import com.prilenex.lassen.txs.model.html.annotated.Link;
import com.prilenex.lassen.txs.model.html.annotated.TextElement;
import com.prilenex.lassen.txs.model.xml.map.MindMap;
import com.prilenex.lassen.txs.service.transformer.topichandler.TopicHandler;
import com.prilenex.lassen.txs.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class TranslatorRunner {

  private static Logger logger = Logger
      .getLogger(TranslatorRunner.class);

  /**
   * Builds each element's XML and emits rendered containers; render fails while it is null, so it
   * must be set before the first call.
   */
  private TopicHandler handler;

  private List<String> tableCellImages = new ArrayList<String>();

  /**
   * Maps a tag name to an element class, instantiated through its no-argument constructor;
   * unmapped tags fall back to HtmlParagraph or TextElement.
   */
  private Map<String, Class> classMapping = new HashMap<String, Class>();

  /**
   * Every image seen by performCustomOperations is appended here; this class never clears it, so
   * it grows over successive render calls unless replaced through setImages.
   */
  private List<ImageData> images = new ArrayList<ImageData>();

  /**
   * Filled the same way as images, each link already carrying a reference id or a resolved topic.
   */
  private List<Link> links = new ArrayList<Link>();

  /**
   * Supplies topics for internal links; it must be set before a node mapped to a non-external Link
   * is rendered.
   */
  private MindMap mindMap;

  /**
   * The document-level tags html, head and body produce no element of their own; render only
   * passes through them. The match is case-sensitive.
   */
  private boolean isSuperParent(HtmlNode node) {
    if ("html".equals(node.getNodeName())) {
      return true;
    }
    if ("head".equals(node.getNodeName())) {
      return true;
    }
    if ("body".equals(node.getNodeName())) {
      return true;
    }

    return false;
  }

  /**
   * Counts the elements on the parent chain, starting from the given level; render uses it only
   * for log indentation. A parent with one ancestor and level 0 gives 2, logged as "**".
   */
  private int getLevel(HtmlElement element, int level) {
    if (element == null) {
      return level;
    }
    return getLevel(element.getParent(), level + 1);
  }

  @SuppressWarnings("unchecked")
  public void render(HtmlNode node, HtmlElement parent) {

    String parentName = "null";
    if (parent != null) {
      parentName = parent.getTagName();
    }

    int level = getLevel(parent, 0);
    String indent = "";
    for (int i = 0; i < level; i++) {
      indent += "*";
    }

    logger.debug(indent + " render(" + node + ",p:" + parentName + ")");

    ElementStyle elementStyle = getStyleData(node, parent);

    // Children of a document-level tag render with a null parent, so they have no enclosing
    // container and start new top-level elements; bare text directly inside such a tag is wrapped
    // in a synthetic div.
    if (isSuperParent(node)) {
      if (node.hasChildren()) {
        for (HtmlNode child : node.getNodes()) {
          render(child, null);
        }
      } else {
        if (!StringUtil.isEmpty(node.getNodeText())) {

          HtmlNode intermediate = new HtmlNode();
          intermediate.setNodeText(node.getNodeText());
          intermediate.setNodeName("div");
          render(intermediate, null);

        }
      }
      return;
    }

    HtmlElement element = getElement(node);
    if (element == null) {
      return;
    }
    // For links and images this returns a different object from element, so everything below must
    // use customObject.
    HtmlElement customObject = performCustomOperations(node, element);

    // copy the style attribute
    customObject.setElementStyle(elementStyle);
    // The parent link must be in place before the children render, because their getLevel and
    // getContainer calls climb it.
    customObject.setParent(parent);
    if (customObject instanceof TextElement) {
      ((TextElement) customObject).setElementValue(node.getNodeText());
    }

    customObject.initializeMap();

    // render the other styling elements
    boolean hasParts = renderElementChildren(node, customObject);

    boolean isContainerElement = customObject instanceof ContainerElement;
    logger
        .debug(indent + " " + customObject.getTagName() + " parts? " + hasParts
            + ",container? " + isContainerElement + ",parent? "
            + StringUtil.getJustClassName(parent) + ", children? "
            + node.hasChildren());

    // A container whose node yielded no sections or children still gets its own text as one child:
    // a div if it needs paragraph wrapping, otherwise a span.
    if (!hasParts && isContainerElement) {
      ContainerElement customContainer = (ContainerElement) customObject;
      String nodeName = "span";
      if (customContainer.needsParagraphWrapper()) {
        nodeName = "div";
      }

      HtmlNode intermediate = new HtmlNode();
      intermediate.setNodeText(node.getNodeText());
      intermediate.setNodeName(nodeName);
      render(intermediate, customObject);
    }

    // Taken only after all children have been rendered into customObject.
    String xml = handler.getElementXml(customObject);

    // Container is where we should render the pieces
    ContainerElement container = getContainer(parent);

    // A b, i, u or font node that is not a container and has no text of its own is not filed; any
    // children it has were already rendered with its style inherited.
    boolean storeNode = true;
    if (!isContainerElement && isStyleNode(node)
        && StringUtil.isEmpty(node.getNodeText())) {
      storeNode = false;
    }

    if (customObject instanceof ImageData) {
      // don't ignore images because there is no text...
      storeNode = true;
    }

    if ((container != null) && storeNode) {
      // When the new element is a container and the enclosing one asks to close duplicates, the
      // enclosing container is emitted now instead of receiving it; later renderElement calls on
      // it return early because it is marked rendered.
      if (isContainerElement && container.shouldCloseDuplicate()) {
        // allows for </table>
        // NOTE - this allows for render without the open HTML tag.
        renderElement(container);
      } else {
        container.getElements().add(customObject);
        container.addSubElements(xml);
        customObject.setContainer(container);
      }
    }

    // Only containers with filed elements reach the handler, once each; for other elements this
    // call does nothing.
    renderElement(customObject);

    logger.debug(indent + " Complete with " + customObject.getTagName());
  }

  /**
   * Swaps image and link elements for versions built from the node and records them; any other
   * element is returned unchanged.
   */
  private HtmlElement performCustomOperations(HtmlNode node, HtmlElement element) {
    HtmlElement myElement = element;

    if (element instanceof ImageData) {
      // Rebuilt from the node, so its width and height attributes size the image.
      myElement = ImageData.buildImageData(node);
      String src = node.getAttribute("src");
      if (StringUtil.isEmpty(src)) {
        logger.error("Image node 'src' attribute empty. ");
      } else {

        ((ImageData) myElement).setSrc(src);
        // From after "//" (or the start) up to the extension's dot (or the end).
        int startId = src.indexOf("//");
        int endId = src.lastIndexOf(".");
        if (endId <= src.lastIndexOf("/")) {
          endId = src.length();
        }
        ((ImageData) myElement).setReferenceId("refIdImage"
            + src.substring(startId < 0 ? 0 : startId + 2, endId));
      }

      // The image is recorded even when src is empty, then without a source or reference id.
      images.add((ImageData) myElement);
    }

    // Tested on myElement, so a rebuilt image is checked too; any Link element is replaced by one
    // built from the node.
    if (myElement instanceof Link) {
      Link link = Link.buildLink(node);
      if (link.isExternal()) {
        // External links get a generated reference id; internal ones are bound to the mind-map
        // topic whose oid the link carries.
        link.setLinkReferenceId(StringUtil.xsdIdGenerator());
      } else {
        link.setTopic(getMindMap().getTopicsByOid().get(link.getTopicOid()));
      }
      links.add(link);
      myElement = link;

    }

    return myElement;
  }

  // <span>hello <b>cruel</b> world</span>
  @SuppressWarnings("unchecked")
  private boolean renderElementChildren(HtmlNode node, HtmlElement customObject) {
    boolean hasParts = false;
    List<SectionPart> parts = node.getNodeTextSections();

    // With text sections, each part renders in document order, either as its matching child node
    // or as a synthetic span or div holding the plain text; without sections, the child nodes
    // render as they are.
    if ((parts != null) && !parts.isEmpty()) {

      for (SectionPart part : parts) {
        HtmlNode childNode = node.getMatchingChild(part);
        if (childNode != null) {
          // Where text parts get a div (table cells), an inline child gets one too, so a cell
          // holds only paragraphs.
          if ((customObject instanceof ContainerElement)
              && ((ContainerElement) customObject).needsParagraphWrapper() && !isContainerElement(childNode)) {
            HtmlNode intermediate = new HtmlNode();
            intermediate.setNodeName("div");
            intermediate.addNode(childNode);
            childNode = intermediate;
          }
          render(childNode, customObject);

        } else {
          String nodeName = "span";
          if ((customObject instanceof ContainerElement)
              && ((ContainerElement) customObject).needsParagraphWrapper()) {
            nodeName = "div";
          }

          HtmlNode intermediate = new HtmlNode();
          intermediate.setNodeName(nodeName);
          intermediate.setNodeText(part.getValue());
          render(intermediate, customObject);
        }

      }

      // hasParts stays false only when the node has neither sections nor children, the case in
      // which render wraps the node's own text.
      hasParts = true;
    } else {
      if (node.hasChildren()) {
        for (HtmlNode child : node.getNodes()) {
          render(child, customObject);
        }
        hasParts = true;
      }
    }
    return hasParts;
  }

  /**
   * Starts at element itself, so a container parent is its own answer.
   */
  private ContainerElement getContainer(HtmlElement element) {
    if (element == null) {
      return null;
    }
    if (element instanceof ContainerElement) {
      return (ContainerElement) element;
    }
    return getContainer(element.getParent());
  }

  /**
   * Non-containers, already rendered containers, those whose shouldRender is false and those with
   * no filed elements are skipped. setRendered after the handler call stops a container that
   * shouldCloseDuplicate emitted early from being emitted twice.
   */
  private void renderElement(HtmlElement element) {
    if (!(element instanceof ContainerElement)) {
      logger.debug("*** renderContainer(" + element.getTagName()
          + ") - NOT container");
      return;
    }

    if (element.alreadyRendered()) {
      logger.debug("*** renderContainer(" + element.getTagName()
          + ") - already rendered");
      return;
    }

    ContainerElement container = (ContainerElement) element;
    if (!container.shouldRender()) {
      logger.debug("*** renderContainer(" + element.getTagName()
          + ") - shouldRender() returned false");
      return;
    }
    if (container.getElements().isEmpty()) {
      logger.debug("*** renderContainer(" + element.getTagName()
          + ") - no elements");
      return;
    }
    logger.debug("*** renderContainer(" + element.getTagName() + ","
        + StringUtil.getJustClassName(element) + ")");

    handler.renderHtmlElement(container);

    container.setRendered(true);
  }

  /**
   * Builds a throwaway element only to test its type, so mapped classes are instantiated here as
   * well.
   */
  private boolean isContainerElement(HtmlNode node) {
    return (getElement(node) instanceof ContainerElement);
  }

  /**
   * Unmapped tags become HtmlParagraph when the node has container children, otherwise
   * TextElement; the tag name is copied from the node.
   */
  private HtmlElement getElement(HtmlNode node) {

    HtmlElement element = null;
    Class c = classMapping.get(node.getNodeName());

    if (c != null) {
      try {
        element = (HtmlElement) c.newInstance();
      } catch (Exception e) {
        logger.error("Error in instantiating element", e);
      }
    } else {
      if (node.hasContainerChildren()) {
        element = new HtmlParagraph();
      } else {
        element = new TextElement();
      }
    }
    element.setTagName(node.getNodeName());
    return element;
  }

  private boolean isStyleNode(HtmlNode node) {
    return "b".equalsIgnoreCase(node.getNodeName())
        || "i".equalsIgnoreCase(node.getNodeName())
        || "u".equalsIgnoreCase(node.getNodeName())
        || "font".equalsIgnoreCase(node.getNodeName());
  }

  /**
   * Starts from a copy of the parent's style, so style flows down the tree while a child's changes
   * never reach its parent. b and i add only bold or italic and return at once, so their other
   * attributes are ignored. font sets face, colour and a positive size, then returns.
   */
  private ElementStyle getStyleData(HtmlNode node, HtmlElement parent) {
    ElementStyle data = null;
    if ((parent != null) && (parent.getElementStyle() != null)) {
      data = parent.getElementStyle().copy();
    }
    if (data == null) {
      data = new ElementStyle();
    }

    if ("b".equalsIgnoreCase(node.getNodeName())) {
      data.setBold(true);
      return data;
    }

    if ("i".equalsIgnoreCase(node.getNodeName())) {
      data.setItalic(true);
      return data;
    }
    if ("font".equals(node.getNodeName())) {
      String fontName = node.getAttribute("face");
      if (!StringUtil.isEmpty(fontName)) {
        data.setFont(fontName);
      }
      String colorName = WordLayoutUtil.getWordColor(node.getAttribute("color"));
      if (!StringUtil.isEmpty(colorName)) {
        data.setFontColor(colorName);
      }

      String fontSizePt = node.getAttribute("size");
      if (!StringUtil.isEmpty(fontSizePt)) {
        float f = StringUtil.toFloat(fontSizePt);
        if (f > 0.0f) {
          data.setFontSize(f);
        }
      }

      return data;
    }

    // For other tags, the style attribute gives the font size cut to whole points, a background
    // colour and a border. If getPt reads 2 for border: solid, width becomes 2 * 8 = 16; with no
    // border, hasBorder is set false.
    String styleAttr = node.getAttribute("style");
    if (!StringUtil.isEmpty(styleAttr)) {
      float fontSize = WordLayoutUtil.getPt(styleAttr, "font-size:");
      if (fontSize > 0.0f) {
        data.setFontSize((int) fontSize);
      }

      String colorName = WordLayoutUtil.getWordColor(styleAttr);
      if (!StringUtil.isEmpty(colorName)) {
        data.setBgColor(colorName);
      }

      float borderSize = WordLayoutUtil.getPt(styleAttr,
          "border: solid");
      if (borderSize > 0.0f) {
        data.setWidth(((int) borderSize) * 8);
      } else {
        data.setHasBorder(false);
      }
    }

    // Applied after the style attribute, so bgcolor wins over its colour.
    String colorAttr = WordLayoutUtil.getWordColor(node.getAttribute("bgcolor"));
    if (!StringUtil.isEmpty(colorAttr)) {
      data.setBgColor(colorAttr);
    }

    // Likewise overrides a border-derived width; a trailing percent sign is dropped, so
    // width="50%" and width="50" both set 50.
    String widthAttr = node.getAttribute("width");
    if (!StringUtil.isEmpty(widthAttr)) {

      if (widthAttr.endsWith("%")) {
        widthAttr = widthAttr.substring(0, widthAttr.length() - 1);
      }

      data.setWidth(StringUtil.toInt(widthAttr));
    }

    if (!StringUtil.isEmpty(node.getAttribute("valign"))) {
      data.setVerticalAlignment(node.getAttribute("valign"));
    }

    return data;
  }

  public TopicHandler getHandler() {
    return handler;
  }

  public void setHandler(TopicHandler handler) {
    this.handler = handler;
  }

  public Map<String, Class> getClassMapping() {
    return classMapping;
  }

  public void setClassMapping(Map<String, Class> classMapping) {
    this.classMapping = classMapping;
  }

  public List<ImageData> getImages() {
    return images;
  }

  public void setImages(List<ImageData> images) {
    this.images = images;
  }

  public MindMap getMindMap() {
    return mindMap;
  }

  public void setMindMap(MindMap mindMap) {
    this.mindMap = mindMap;
  }

  public List<Link> getLinks() {
    return links;
  }

  public void setLinks(List<Link> links) {
    this.links = links;
  }

}
