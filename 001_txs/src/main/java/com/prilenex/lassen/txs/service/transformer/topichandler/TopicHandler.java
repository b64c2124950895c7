package com.prilenex.lassen.txs.service.transformer.topichandler;

import com.prilenex.lassen.txs.model.html.annotated.HtmlElement;
import com.prilenex.lassen.txs.model.html.annotated.ImageData;
import com.prilenex.lassen.txs.model.html.annotated.TextElement;

import java.util.Map;

/**
 * Callback target that TopicParser drives in a fixed order: header and footer text, the central
 * topic header, the optional table of contents between tocStart and tocEnd, then topic headers and
 * elements.
 */
public interface TopicHandler {
  
  /**
   * Indicates that the handler should record that it is rendering the header for the table of contents
   */
  public void tocStart() throws Exception;
  
  /**
   * Renders a table of contents entry for a topic at the requested heading level
   * 
   * @param element the text element of the topic
   * @param headingLevel the heading level of the topic
   */
  public void renderTopicToc(TextElement element, int headingLevel) throws Exception;

  /**
   * Indicates that the handler should record that it is starting the content area
   */
  public void tocEnd() throws Exception;

  /**
   * Renders a topic header at the requested heading level
   * 
   * @param display the text element of the topic
   * @param icons the icons of the topic, keyed by name
   * @param headingLevel the heading level of the topic
   */
  public void renderTopicHeader(TextElement display, Map<String, ImageData> icons, int headingLevel) throws Exception;
  
  /**
   * Adds data to be added to the header of the document
   * 
   * @param data the header text
   */
  public void renderHeader(String data);
  
  /**
   * Adds data to be added to the footer of the document
   * 
   * @param footerBuilder the footer text
   */
  public void renderFooter(String footerBuilder);

  /**
   * Returns the markup for one element; TopicParser appends it to the enclosing paragraph before
   * rendering that paragraph.
   */
  public String getElementXml(HtmlElement element);

  /**
   * Receives a fully built element whose map has already been initialized.
   */
  public void renderHtmlElement(HtmlElement htmlElement);
}
