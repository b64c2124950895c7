package com.prilenex.lassen.txs.service.html;

import com.prilenex.lassen.txs.model.DocumentExportOption;
import com.prilenex.lassen.txs.model.html.HtmlNode;
import com.prilenex.lassen.txs.model.html.annotated.ContainerElement;
import com.prilenex.lassen.txs.model.html.annotated.HtmlElement;
import com.prilenex.lassen.txs.model.html.annotated.ImageData;
import com.prilenex.lassen.txs.model.html.annotated.TextElement;
import com.prilenex.lassen.txs.model.xml.map.Font;
import com.prilenex.lassen.txs.model.xml.map.MindMap;
import com.prilenex.lassen.txs.model.xml.map.Task;
import com.prilenex.lassen.txs.model.xml.map.Topic;
import com.prilenex.lassen.txs.service.transformer.topichandler.TopicHandler;

import java.util.Map;

import org.springframework.context.MessageSource;

/**
 * Each rendering method takes the TopicHandler that turns an element into markup and receives the
 * finished element, so one translator serves any handler. In the implementation, getParent matches
 * the container's exact class name, so a subclass of the requested type is not returned; it climbs
 * through every container and yields null when none matches.
 */
public interface HtmlTranslator {
	/**
	 * Render the HtmlElement to a document or presentation depending on type of
	 * renderer.
	 * 
	 * @param element
	 *            to render
	 */
	public RunnerResults renderHtml(HtmlNode element, MindMap map, TopicHandler handler);

	/**
	 * Render a paragraph of text with optional indent level.
	 * 
	 * @param value
	 *            the text of the paragraph
	 * @param indentLevel
	 */
	public void renderParagraph(String value, Font font, int indentLevel,
			TopicHandler handler);

	/**
	 * Render an image as a paragraph.
	 * 
	 * @param imageData
	 *            the image of the paragraph
	 * @param indentLevel
	 */
	public void renderParagraph(ImageData imageData, String alignment,
			int indentLevel, TopicHandler handler);

	/**
	 * Get a text element for the topic, font
	 * 
	 * @param topic
	 * @param font
	 * @return a text element
	 */
	public TextElement getTextElement(Topic topic, Font font);

	/**
	 * Render the selected details of a task as a table.
	 * 
	 * @param task
	 */
	public void renderTable(Task task, Font font,
			DocumentExportOption documentExportOption, Map<String, String> priorityNames,
			MessageSource messageSource, TopicHandler handler);

	/**
	 * Get the parent element of type for an element, or null if no type exists
	 * in the parents
	 * 
	 * @param element
	 *            the element whose parent is requested
	 * @param type
	 *            class type of parent required
	 * @return the instance of the type desired
	 */
	public ContainerElement getParent(HtmlElement element, Class type);
}
