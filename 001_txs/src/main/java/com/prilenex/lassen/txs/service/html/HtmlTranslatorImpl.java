/*
 * Builds annotated HTML model elements (text lines, labelled paragraphs, image paragraphs and
 * two-column task tables) and passes them to a TopicHandler, which both returns each element's XML
 * and renders finished paragraphs and tables. Each builder follows one order: the child gets
 * initializeMap, then its XML comes from handler.getElementXml, then it is added to the parent's
 * elements and its XML to the parent's sub-elements, and only then does the parent get
 * initializeMap. At startup the package holding TextElement is scanned, from a directory or a jar,
 * for classes carrying NamedHtmlElement. That name-to-class map is built once, shared by every
 * later renderHtml call and handed to a fresh TranslatorRunner each time.
 */
package com.prilenex.lassen.txs.service.html;

import com.prilenex.lassen.txs.annotation.NamedHtmlElement;
import com.prilenex.lassen.txs.model.DocumentExportOption;
import com.prilenex.lassen.txs.model.html.HtmlNode;
import com.prilenex.lassen.txs.model.html.annotated.ContainerElement;
import com.prilenex.lassen.txs.model.html.annotated.ElementStyle;
import com.prilenex.lassen.txs.model.html.annotated.HtmlElement;
import com.prilenex.lassen.txs.model.html.annotated.HtmlParagraph;
import com.prilenex.lassen.txs.model.html.annotated.ImageData;
import com.prilenex.lassen.txs.model.html.annotated.TableCell;
import com.prilenex.lassen.txs.model.html.annotated.TableNode;
import com.prilenex.lassen.txs.model.html.annotated.TableRow;
import com.prilenex.lassen.txs.model.html.annotated.TextElement;
import com.prilenex.lassen.txs.model.xml.map.Font;
import com.prilenex.lassen.txs.model.xml.map.MindMap;
import com.prilenex.lassen.txs.model.xml.map.Task;
import com.prilenex.lassen.txs.model.xml.map.Topic;
import com.prilenex.lassen.txs.service.transformer.topichandler.TopicHandler;
import com.prilenex.lassen.txs.util.StringUtil;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.context.MessageSource;
import org.springframework.stereotype.Service;

@Service("htmlTranslator")
public class HtmlTranslatorImpl implements HtmlTranslator, InitializingBean {
	private static Logger logger = Logger.getLogger(HtmlTranslatorImpl.class);
	/**
	 * Keyed by each comma-separated name from a NamedHtmlElement value; if two classes claim one
	 * name, the class scanned later replaces the earlier, and scan order follows the directory
	 * listing or jar entry order.
	 */
	private Map<String, Class> classMapping = new HashMap<String, Class>();
	private static SimpleDateFormat formatter = new SimpleDateFormat(
	"yyyy-MM-dd'T'HH:mm:ss");

	/**
	 * Called by Spring once properties are set. Any scan or class-loading exception is only
	 * logged, so the mapping can be left partly filled or empty. Names are split on "," without
	 * trimming, so a value of "p, div" yields the keys "p" and " div".
	 */
	public void afterPropertiesSet() {
		try {
			Class[] classes = getClassesInPackage(TextElement.class
					.getPackage().getName());

			for (Class entity : classes) {
				Annotation annotation = entity
						.getAnnotation(NamedHtmlElement.class);
				// instanceof is also false for null, so classes without the annotation are
				// skipped.
				if (annotation instanceof NamedHtmlElement) {
					String[] names = ((NamedHtmlElement) annotation)
							.value().split(",");
					for (String name : names) {
						classMapping.put(name, entity);
						logger.debug("Class: " + entity.getName() + " - "
								+ name);
					}
				}
			}
		} catch (Exception e) {
			logger.error("Error in getting classes", e);
		}
	}

	/**
	 * Render the HtmlElement to a document or presentation depending on type of
	 * renderer.
	 * 
	 * @param element
	 *            to render
	 */
	public RunnerResults renderHtml(HtmlNode element, MindMap map, TopicHandler handler) {
		// A new runner per call keeps images and links from one render out of the next; rendering
		// starts with no parent (null).
		TranslatorRunner translatorRunner = new TranslatorRunner();
		translatorRunner.setClassMapping(classMapping);
		translatorRunner.setHandler(handler);
		translatorRunner.setMindMap(map);
		translatorRunner.render(element, null);
		RunnerResults runnerResults = new RunnerResults();
		runnerResults.setImages(translatorRunner.getImages());
		runnerResults.setLinks(translatorRunner.getLinks());
		return runnerResults;
	}

	/**
	 * One-line paragraph: a single TextElement with the font and indent, its XML taken from the
	 * handler before it joins the paragraph. Unlike the labelled version, the paragraph itself
	 * gets no style.
	 */
	private HtmlParagraph buildParagraph(String value, Font font,
			int indentLevel, TopicHandler handler) {
		HtmlParagraph htmlParagraph = new HtmlParagraph();
		ElementStyle zoomElementStyle = new ElementStyle(font);
		zoomElementStyle.setIndentation(indentLevel);
		TextElement line = new TextElement();
		line.setElementStyle(zoomElementStyle);
		line.setElementValue(value);
		line.initializeMap();
		String text = handler.getElementXml(line);
		htmlParagraph.getElements().add(line);
		htmlParagraph.addSubElements(text);
		htmlParagraph.initializeMap();
		return htmlParagraph;
	}

	/**
	 * Label-and-value paragraph: the label is bold, the value is plain, and both share the indent.
	 * The label's bold style also becomes the paragraph style, and the label is always added
	 * before the value.
	 */
	private HtmlParagraph buildParagraph(String label, String value, Font font,
			int indentLevel, TopicHandler handler) {
		HtmlParagraph htmlParagraph = new HtmlParagraph();
		ElementStyle zoomElementStyle = new ElementStyle(font);
		ElementStyle valueStyle = new ElementStyle(font);
		zoomElementStyle.setIndentation(indentLevel);
		zoomElementStyle.setBold(true);
		valueStyle.setIndentation(indentLevel);
		htmlParagraph.setElementStyle(zoomElementStyle);
		{
			TextElement line = new TextElement();
			line.setElementStyle(zoomElementStyle);
			line.setElementValue(label);
			line.initializeMap();
			String text = handler.getElementXml(line);
			htmlParagraph.getElements().add(line);
			htmlParagraph.addSubElements(text);
		}
		{
			TextElement valueElement = new TextElement();
			valueElement.setElementStyle(valueStyle);
			valueElement.setElementValue(value);
			valueElement.initializeMap();
			String text = handler.getElementXml(valueElement);
			htmlParagraph.getElements().add(valueElement);
			htmlParagraph.addSubElements(text);
		}
		htmlParagraph.initializeMap();
		return htmlParagraph;
	}

	/**
	 * Render a paragraph of text with optional indent level.
	 * 
	 * @param value
	 *            the text of the paragraph
	 * @param indentLevel
	 */
	public void renderParagraph(String value, Font font, int indentLevel,
			TopicHandler handler) {
		// The same handler that produced the child XML while building also renders the finished
		// paragraph.
		handler.renderHtmlElement(buildParagraph(value, font, indentLevel,
				handler));
	}

	/**
	 * Get a text element for the topic, font
	 * 
	 * @param topic
	 * @param font
	 * @return a text element
	 */
	public TextElement getTextElement(Topic topic, Font font) {
		// Builds a text element carrying the topic's bookmark name and topic name, without
		// rendering it or asking the handler for XML.
		ElementStyle zoomElementStyle = new ElementStyle(font);
		TextElement line = new TextElement();
		line.setElementStyle(zoomElementStyle);
		line.setBookmarkId(topic.getTopicBookmarkName());
		line.setElementValue(topic.getTopicName());
		line.initializeMap();
		return line;
	}

	/**
	 * Render an image as a paragraph.
	 * 
	 * @param imageData
	 *            the image of the paragraph
	 * @param indentLevel
	 */
	public void renderParagraph(ImageData imageData, String alignment,
			int indentLevel, TopicHandler handler) {
		// The style starts from the no-argument ElementStyle, with no font, and sets only
		// alignment and indentation before the image is wrapped and rendered.
		HtmlParagraph htmlParagraph = new HtmlParagraph();
		ElementStyle zoomElementStyle = new ElementStyle();
		zoomElementStyle.setAlignment(alignment);
		zoomElementStyle.setIndentation(indentLevel);
		htmlParagraph.setElementStyle(zoomElementStyle);

		imageData.initializeMap();
		String text = handler.getElementXml(imageData);

		htmlParagraph.getElements().add(imageData);
		htmlParagraph.addSubElements(text);
		htmlParagraph.initializeMap();

		handler.renderHtmlElement(htmlParagraph);
	}

	/**
	 * Walks up the container chain recursively, starting at the node's container, so the node
	 * itself is never returned. Classes are matched by exact name, so a subclass of type does not
	 * count; the walk returns null when a node has no container.
	 */
	public ContainerElement getParent(HtmlElement node, Class type) {
		ContainerElement parent = node.getContainer();
		if (parent != null) {
			if (parent.getClass().getName().equals(type.getName()))
				return parent;
			else
				return getParent(parent, type);
		}
		return null;
	}

	public void renderTable(Task task, Font font,
			DocumentExportOption documentExportOption, Map<String, String> priorityNames,
			MessageSource messageSource, TopicHandler handler) {
		// A null task renders nothing at all.
		if (task == null)
			return;
		List<TableCell> tableCells = new ArrayList<TableCell>();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
		// Each line appears only when its option is enabled and the task holds a value. Lines come
		// in the fixed order start, due, complete, priority, resources, duration, and each label
		// is a localized message followed by ": ".
		if (documentExportOption.isTaskStart()
				&& task.getTaskStartDate() != null) {
			tableCells.add(buildTableCell(messageSource.getMessage(
					"docx.task.startdate", null, documentExportOption.getLocale())
					+ ": ", simpleDateFormat.format(task.getTaskStartDate()),
					font, handler));
		}
		if (documentExportOption.isTaskDue()
				&& task.getTaskDeadlineDate() != null) {
			tableCells.add(buildTableCell(messageSource.getMessage(
					"docx.task.duedate", null, documentExportOption.getLocale())
					+ ": ", simpleDateFormat
					.format(task.getTaskDeadlineDate()), font, handler));
		}
		if (documentExportOption.isTaskComplete()
				&& !task.isTaskPercentageNull()) {
			tableCells.add(buildTableCell(messageSource.getMessage(
					"docx.task.complete", null, documentExportOption.getLocale())
					+ ": ", task.getTaskPercentage() + "%", font, handler));
		}
		if (documentExportOption.isTaskPriority()
				&& !task.isTaskPriorityNull()) {
			String taskPriorityText = messageSource.getMessage(
					"docx.task.priority", null, documentExportOption.getLocale())
					+ ": ";
			// Priority names are looked up by the raw priority string; when no name is found or it
			// is empty, the number from makePriorityNumberFromString is shown instead.
			String priorityValue = priorityNames.get(task.getTaskPriority());
			if (StringUtil.isEmpty(priorityValue))
				priorityValue = Integer.toString(StringUtil.makePriorityNumberFromString(task.getTaskPriority()));
			tableCells.add(buildTableCell(taskPriorityText, priorityValue, font, handler));
		}
		if (documentExportOption.isTaskResources()
				&& !StringUtil.isEmpty(task.getResources())) {
			tableCells
					.add(buildTableCell(messageSource.getMessage(
							"docx.task.resources", null, documentExportOption.getLocale())
							+ ": ", task.getResources(), font, handler));
		}
		if (documentExportOption.isTaskDuration()
				&& !StringUtil.isEmpty(task.getDurationText())) {
			tableCells.add(buildTableCell(messageSource.getMessage(
					"docx.task.duration", null, documentExportOption.getLocale())
					+ ": ", task.getDurationText(), font, handler));
		}
		// No table is built or rendered when no line qualified.
		if (!tableCells.isEmpty()) {
			TableNode tableNode = new TableNode();
			tableNode.initializeMap();
			// The returned XML is not kept; the call happens before any row exists.
			handler.getElementXml(tableNode);

			int cellCount = 0;

			// Two cells per row
			TableRow tableRow = new TableRow();
			tableNode.getElements().add(tableRow);
			String rowXml = "";
			for (TableCell tableCell : tableCells) {
				// A row is flushed before every even cell after the first. With five cells, cells
				// 0 and 1 fill row one, at cell 2 row one's XML goes to the table and row two
				// starts, and at cell 4 row three starts. Each new row joins the table's elements
				// at once, but its XML is added only when the row is flushed.
				if (cellCount > 0 && cellCount % 2 == 0) {
					rowXml = handler.getElementXml(tableRow);
					tableNode.addSubElements(rowXml);
					tableRow = new TableRow();
					tableNode.getElements().add(tableRow);
				}
				tableRow.getElements().add(tableCell);
				rowXml = handler.getElementXml(tableCell);
				tableRow.addSubElements(rowXml);
				cellCount++;
			}
			// Flushes the last row, which holds a single cell when the count is odd.
			rowXml = handler.getElementXml(tableRow);
			tableNode.addSubElements(rowXml);
			// The map is initialized again after all rows are added, then filled from the
			// elements.
			tableNode.initializeMap();
			tableNode.addElementsToMap();
			handler.renderHtmlElement(tableNode);
		}
	}

	/**
	 * A borderless cell of width 50 holding a bold-label paragraph with indent 0.
	 */
	public TableCell buildTableCell(String key, String value, Font font,
			TopicHandler handler) {
		TableCell tableCell = new TableCell();
		ElementStyle styleElement = new ElementStyle(font);
		styleElement.setHasBorder(false);
		styleElement.setWidth(50);
		tableCell.setElementStyle(styleElement);
		tableCell.initializeMap();
		HtmlParagraph htmlParagraph = buildParagraph(key, value, font, 0, handler);
		String xml = handler.getElementXml(htmlParagraph);
		tableCell.getElements().add(htmlParagraph);
		tableCell.addSubElements(xml);
		return tableCell;
	}

	/**
	 * Resolves the package path through the context class loader. A "file" URL is scanned
	 * recursively, including subpackages; a "jar" URL yields only classes directly in the package;
	 * any other protocol or a missing resource throws IOException.
	 */
	private Class[] getClassesInPackage(String packageName)
			throws ClassNotFoundException, IOException, URISyntaxException {
		ClassLoader classLoader = Thread.currentThread()
				.getContextClassLoader();
		// Checked only when assertions are enabled.
		assert classLoader != null;

		URL packageDirectory = classLoader.getResource(packageName.replace('.',
				'/'));

		List<Class> classList = new ArrayList<Class>();
		if (packageDirectory == null) {
			throw new IOException(
					"packageDirectory is null when using using classloader.getresource. packageName = "
							+ packageName);
		} else if (packageDirectory.getProtocol().equals("file")) {
			classList.addAll(findClassesInFileDir(new File(packageDirectory
					.toURI()), packageName));
		} else if (packageDirectory.getProtocol().equals("jar")) {
			classList = findClassesInJar(packageDirectory, packageName);
		} else {
			throw new IOException("Unkown URL protocol used for resource: "
					+ packageName);
		}

		return classList.toArray(new Class[classList.size()]);
	}

	private List<Class> findClassesInJar(URL jarFile, String packageName)
			throws IOException, ClassNotFoundException {
		String packageDirectory = packageName.replace(".", "/");
		if (!jarFile.getProtocol().equals("jar")) {
			throw new IOException("Package Directory not a jar: " + jarFile);
		}
		// A jar URL path looks like "file:/dir/app.jar!/com/..."; index 5 skips "file:" and the
		// text up to "!" is the jar path, URL-decoded so "%20" becomes a space.
		int bangLoc = jarFile.getPath().indexOf("!");
		String filePath = jarFile.getPath().substring(5, bangLoc);

		JarFile jar = new JarFile(URLDecoder.decode(filePath, "UTF-8"));
		Enumeration<JarEntry> entries = jar.entries();
		List<Class> foundClasses = new ArrayList<Class>();
		while (entries.hasMoreElements()) {
			JarEntry entry = entries.nextElement();
			String fileName = entry.getName();
			// For package "com.a.b", the entry "com/a/b/X.class" leaves endMatch "X.class", with
			// no slash, and loads "com.a.b.X". An entry in "com/a/b/sub/" keeps a slash and is
			// skipped.
			if (fileName.endsWith(".class")
					&& fileName.startsWith(packageDirectory)) {
				// Only get classes in this package not subdirectories
				String endMatch = fileName.substring(packageName.length() + 1);
				if (!endMatch.contains("/")) {
					String className = fileName.replace("/", ".");
					// Drops the six characters of ".class".
					foundClasses.add(Class.forName(className.substring(0,
							className.length() - 6)));
				}
			}
		}
		jar.close();
		return foundClasses;
	}

	/**
	 * Recurses into subdirectories, appending each directory name as a package segment; a
	 * directory that does not exist yields an empty list.
	 */
	private List<Class> findClassesInFileDir(File packageDirectory,
			String packageNameIn) throws ClassNotFoundException {
		File[] contents;
		List<Class> classList = new ArrayList<Class>();
		if (!packageDirectory.exists()) {
			return classList;
		} else {
			contents = packageDirectory.listFiles();

		}
		for (File file : contents) {
			if (file.isDirectory()) {
				// A dot in a directory name would break the derived package name.
				assert !file.getName().contains(".");
				classList.addAll(findClassesInFileDir(file, packageNameIn + "."
						+ file.getName()));
			} else if (file.getName().endsWith(".class")) {
				String className = packageNameIn
						+ '.'
						+ file.getName().substring(0,
								file.getName().length() - 6);
				// Loads each class by name; a load failure throws ClassNotFoundException up to
				// afterPropertiesSet, which logs it.
				classList.add(Class.forName(className));
			}
		}
		return classList;
	}
}
