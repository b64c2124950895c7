/*
 * Builds the index.xml of a Pages package from a mind map. transformIWorkDoc hands this object to
 * a TopicParser as its TopicHandler, and the parser's callbacks (TOC, topic headers, header and
 * footer text, HTML elements) append XML fragments to the instance lists. Once parsing returns,
 * those lists are joined into template parameters, and the index.xml template is filled, validated
 * and added to the package, followed by the parser's images as PNG entries. Image ids come from
 * one counter shared by icon and inline images, and each distinct element style is stored once and
 * referred to by its position. The prototype scope gives each transformation fresh lists and a
 * fresh counter.
 */
package com.prilenex.lassen.txs.service.transformer;

import com.prilenex.lassen.txs.model.html.PagesStyle;
import com.prilenex.lassen.txs.model.html.ParagraphStyle;
import com.prilenex.lassen.txs.model.html.TextElementStyle;
import com.prilenex.lassen.txs.model.html.annotated.ContainerElement;
import com.prilenex.lassen.txs.model.html.annotated.HtmlElement;
import com.prilenex.lassen.txs.model.html.annotated.ImageData;
import com.prilenex.lassen.txs.model.html.annotated.Link;
import com.prilenex.lassen.txs.model.html.annotated.TableCell;
import com.prilenex.lassen.txs.model.html.annotated.TableNode;
import com.prilenex.lassen.txs.model.html.annotated.TextElement;
import com.prilenex.lassen.txs.service.html.HtmlTranslator;
import com.prilenex.lassen.txs.service.transformer.topichandler.TopicHandler;
import com.prilenex.lassen.txs.service.transformer.topichandler.TopicParser;
import com.prilenex.lassen.txs.util.StringUtil;
import com.prilenex.lassen.txs.util.UTF8Control;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.annotation.Scope;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Component;

/**
 * Generates the pages XML markup from a MindMap Transformation
 *
 */
@Component("pagesTransformationTarget")
@Scope("prototype")
public class PagesTransformationTarget extends IWorkTransformationTarget implements TopicHandler, ApplicationContextAware  {

	private static String TEMPLATE_PATH = "templates" + File.separator +  "pages" + File.separator;
	private static String FILE_SUFFIX = ".pages";

	private Logger logger = LogManager.getLogger(PagesTransformationTarget.class);

	/**
	 * Next id handed to an image; setupImageRef and getElementXml both take ids from it, so icons
	 * and inline images do not share an id within one transformation.
	 */
	private int imageCount = 0;

	private String header = "";
    private String footer = "";

    private ApplicationContext applicationContext;

    /**
     * Body fragments in document order, joined into the text-elements parameter; tocEnd appends
     * the finished TOC here, so the TOC lands at the point where it was ended relative to the
     * topic headers.
     */
    List<String> docElements = new ArrayList<String>();
    /**
     * Full table XML from renderHtmlElement, joined into table-elements, while docElements
     * receives only the table's reference.
     */
    List<String> tableNodes = new ArrayList<String>();
    List<String> imageAttachments = new ArrayList<String>();
    List<String> tableAttachments = new ArrayList<String>();
    /**
     * Distinct element styles in first-seen order; a style's id is its index in this list, and
     * each style's section XML feeds the character-styles parameter.
     */
    List<PagesStyle> sectionStyles = new ArrayList<PagesStyle>();
    List<ImageData> bodyImages = new ArrayList<ImageData>();

    Map<String,ImageData> imageData = new HashMap<String, ImageData>();
    List<String> tocElements = new ArrayList<String>();


    @Autowired
    @Qualifier("htmlTranslator")
    private HtmlTranslator htmlTranslator;

	public PagesTransformationTarget() {}

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) {
		this.applicationContext = applicationContext;
	}

	@Override
	public String getTemplateFolder() {
		return TEMPLATE_PATH;
	}

	@Override
	public String getTargetSuffix() {
		return FILE_SUFFIX;
	}

	@Override
	public void transformIWorkDoc() throws Exception {

        // parse the MXM and process all the content topics, links, and images

        TopicParser topicParser = (TopicParser)applicationContext.getBean("topicParser");
        // The parser is fetched from the context on each call, so setApplicationContext must have
        // run first; parse drives the handler callbacks in this class, which fill the lists read
        // below.
        topicParser.setCtx(applicationContext);
        topicParser.parse(getMindMap(), this, getTransformation().getDocumentOptions());

 		// Only external links that carry link data are queued as attachments; internal links and
 		// external ones without data are left out.
 		for(Link link : topicParser.getLinks()) {
 				if (link.isExternal() && link.getExternalLinkData() != null) { externalAttachments.add(link); }
 		}

		// The styles fragment is rendered with the document's style map as its parameters.
		String stylesFragment = getFileFragment(getTemplateFolder() + "styles.xml", getTransformation().getDocumentOptions().getStyleMap());

		Map<String, String> params = new HashMap<String, String>();
        params.put("header", header);
        params.put("footer", footer);
        params.put("table-elements", StringUtil.join(getTableNodes(), "\n"));
        params.put("image-attachments", StringUtil.join(imageAttachments,"\n"));
        params.put("table-attachments", StringUtil.join(tableAttachments, "\n"));

        // add the html representing the body of the doc to the index.xml
        params.put("text-elements", StringUtil.join(docElements, "\n"));

        // add in the typography characteristics
        params.put("header-styles", stylesFragment);
        // Style map entries are added last, so any style key equal to one of the names set above
        // replaces that value.
        params.putAll(getTransformation().getDocumentOptions().getStyleMap());

 		List<String> styleXmlList = new ArrayList<String>();
 		for (PagesStyle sectionStyle : sectionStyles) {
 				styleXmlList.add(sectionStyle.getSectionXml());
 		}
 		params.put("character-styles", StringUtil.join(styleXmlList, "\n"));

 		String targetFileName = getTransformation().getTargetFileName();
 		// The index is checked by validateIWorkXml before it is stored under <target>/index.xml,
 		// and the images are written only after the index entry.
 		String indexXml = getFileFragment(getTemplateFolder() + "index.xml", params);
 		this.validateIWorkXml(indexXml);
 		logger.debug("Adding index at " + targetFileName + "/index.xml");
 		addEntry(targetFileName + "/index.xml", indexXml);
 		addImagesToPackage(topicParser.getAllImages());
	}

	/**
	 * Starts a fresh TOC list, so a second TOC does not repeat the lines of an earlier one.
	 */
	public void tocStart() throws Exception {
		tocElements = new ArrayList<String>();
		getCallback().targetUpdated("Starting Table of Contents");
	}

	/**
	 * Renders one TOC line pointing at the topic's bookmark id at the given heading level; a null
	 * fragment stops the transformation with an exception naming the bookmark.
	 */
	public void renderTopicToc(TextElement topicBean, int level) throws Exception {

		getCallback().targetUpdated("TOC: " + topicBean.getElementValue());

		Map<String, String> tocParams = new HashMap<String, String>();
		tocParams.put("bookmark_name", topicBean.getBookmarkId());
		tocParams.put("title", StringUtil.makeXmlSafe(topicBean.getElementValue()));
		tocParams.put("heading", String.valueOf(level));

		String toc = getFileFragment(getTemplateFolder() + "toc_line.xml", tocParams);
		if (toc == null) {
			throw new NullPointerException("toc was null for " + topicBean.getBookmarkId());
		}
		tocElements.add(toc);
	}

	/**
	 * Wraps the collected TOC lines in the toc.xml template under a localized heading and appends
	 * the result to the body.
	 */
	public void tocEnd() throws Exception {
		Map<String, String> tocParams = new HashMap<String, String>();
		Locale locale = LocaleContextHolder.getLocale();
		ResourceBundle properties;
		// Japanese bundles are read through UTF8Control; other locales use the default bundle
		// loading.
		if(locale.getLanguage().equalsIgnoreCase(Locale.JAPANESE.getLanguage())) {
			properties = ResourceBundle.getBundle("locale/TxsLocalization", locale, this.getClass().getClassLoader(), new UTF8Control());
		} else {
			properties = ResourceBundle.getBundle("locale/TxsLocalization", locale, this.getClass().getClassLoader());
		}
		tocParams.put("toc_title", properties.getString("transformation.toc.heading"));
		tocParams.put("toc-entries", StringUtil.join(tocElements, "\n"));
		String toc = getFileFragment(getTemplateFolder() + "toc.xml", tocParams);
		docElements.add(toc);
		getCallback().targetUpdated("Table of Contents End");
	}

	/**
	 * Adds the heading level and the joined icon references to the topic's own parameter map, then
	 * appends the topic header fragment unless it renders empty. Each icon goes through
	 * setupImageRef, so it also gets a new id and an image attachment.
	 */
	public void renderTopicHeader(TextElement topicBean, Map<String,ImageData> iconMap, int level) throws Exception {
		Map<String, String> params = topicBean.getMap();
		params.put("heading", String.valueOf(level));
		List<String> iconRef = getIconReferences(iconMap);
		params.put("icon-references", StringUtil.join(iconRef, "\n"));

		String bodyXml = getFileFragment(getTemplateFolder() + "topic_header.xml", params);
		if ( !StringUtil.isEmpty(bodyXml) ) { docElements.add(bodyXml); }
		getCallback().targetUpdated("Rendering Topic " + params.get("text"));
	}

	/**
	 * Header and footer are only stored, escaped; they reach the output when transformIWorkDoc
	 * fills the header and footer parameters.
	 */
	public void renderHeader(String header) {
		this.header = escapeSpecialCharacters(header);
	}

	public void renderFooter(String footer) {
		this.footer = escapeSpecialCharacters(footer);
	}

	/**
	 * Turns off the border, assigns the next id, queues the full image fragment in
	 * imageAttachments and returns the reference form of the same image. Example: with imageCount
	 * at 3 the image gets id 3 and the counter becomes 4.
	 */
	private String setupImageRef(ImageData imageData) throws Exception {
		// returns the marker that gets inserted into the body text for documents,
		// or gets inserted into the table cell for tables
		// adds the fragment to the imageAttachments list
		imageData.setBorder(false);
		imageData.setId(imageCount++);
		String image = getFileFragment(imageData);
		imageAttachments.add(image);
		return getFileFragment(imageData, true);
	}

	/**
	 * Produces one reference per icon, in the map's key iteration order.
	 */
	private List<String> getIconReferences(Map<String,ImageData> iconMap) throws Exception {

		List<String> imageReferenceList = new ArrayList<String>();
		for (String key : iconMap.keySet()) {
			String imageRef = setupImageRef( iconMap.get(key) );
			imageReferenceList.add(imageRef);
		}
		return imageReferenceList;
	}

	public List<String> getDocElements() {
		return docElements;
	}

	public void setDocElements(List<String> docElements) {
		this.docElements = docElements;
	}

	public List<String> getTableNodes() {
		return tableNodes;
	}

	public void setTableNodes(List<String> tableNodes) {
		this.tableNodes = tableNodes;
	}

	/**
	 * Writes each image that has a stream as <target>/<referenceId>.png; images without a stream
	 * are skipped, and when two images share a reference id only the first is written.
	 */
	private void addImagesToPackage(List<ImageData> imageList) throws Exception {
		String targetFileName = getTransformation().getTargetFileName();
		List<String> imageNames = new ArrayList<String>();
	    for (ImageData image : imageList) {
            InputStream imageStream = image.getInputStream();
            if (imageStream != null) {
                String imageName = targetFileName + "/" + image.getReferenceId() + ".png";
                if (!imageNames.contains(imageName)) {
                	logger.debug("Adding image " + image.getReferenceId() + " to package");
                	imageNames.add(imageName);
    				this.addEntry(imageName, imageStream);
    				} else {
    					logger.debug("Skipping duplicate image: " + imageName);
    				}
            }
	    }
	}

	/**
	 * Returns the inline markup for an element met while translating HTML. Images get the next id,
	 * and their full fragment goes to the nearest enclosing TableCell if there is one, otherwise
	 * to imageAttachments; only the reference is returned. Tables return a reference and queue
	 * their attachment fragment.
	 */
	@Override
	public String getElementXml(HtmlElement element) {
		if (element instanceof ImageData) {
			((ImageData) element).setId(imageCount++);
			String imageXml = getFileFragment(element);
			String imageRef = getFileFragment(element, true);

			TableCell ancestorCell = (TableCell) htmlTranslator.getParent(element, TableCell.class);
			// images inside tables are attached to their table cell
			if (ancestorCell != null) {
				// the attachment is added directly to the table cell, which will then
				// include it in the table rendering
				ancestorCell.addImageAttachment(imageXml);
			} else {
				imageAttachments.add(imageXml);
			}
			return imageRef;
		} else if (element instanceof TableNode) {
			String tableRef = getFileFragment(getTemplateFolder() + "table_ref.xml", element.getMap());
			String tableAttachment = getFileFragment(getTemplateFolder() + "table_attachment.xml", element.getMap());
			tableAttachments.add(tableAttachment);
			return tableRef;
		}
		// Any other element is tagged with the id of its shared style before it is rendered.
		String styleId = getStyleIdForSection(element);
		element.getMap().put("style_id", styleId);
		return getFileFragment(element);
	}

	/**
	 * Container elements are compared as paragraph styles, others as text styles. An equal
	 * existing style's id is reused; otherwise the new style takes the current list size as its id
	 * and its section XML is rendered once. Example: the first style gets "0", a second distinct
	 * one "1", and a third equal to the first gets "0" again.
	 */
	private String getStyleIdForSection(HtmlElement element) {
		PagesStyle pagesStyle = null;
		PagesStyle elementStyle = null;
		if (element instanceof ContainerElement) {
			elementStyle = new ParagraphStyle();
		} else {
			elementStyle = new TextElementStyle();
		}
		elementStyle.setStyle(element.getElementStyle());
		// The loop does not stop at a match, so if several entries were equal the last one would
		// be used.
		for (PagesStyle style : sectionStyles) {
			if ( elementStyle.equals(style) ) {
				pagesStyle = style;
			}
		}
		if ( pagesStyle == null ) {
			pagesStyle = elementStyle;
			pagesStyle.setStyleId( String.valueOf(sectionStyles.size()) );
			String fragment = getFileFragment(pagesStyle);
			pagesStyle.setSectionXml(fragment);
			sectionStyles.add(pagesStyle);
		}

		return pagesStyle.getStyleId();
	}

	/**
	 * Handles a top-level element: a table is split into full XML in tableNodes and a reference in
	 * the body, and anything else goes straight into the body.
	 */
	@Override
    public void renderHtmlElement(HtmlElement htmlElement) {
    	if (htmlElement instanceof TableNode) {
    		TableNode tableNode = (TableNode)htmlElement;
    		String tableXml = getFileFragment(tableNode);
    		String tableRef = getFileFragment(tableNode, true);
            tableNodes.add(tableXml);
            docElements.add(tableRef);
        } else {
    		String elementXml = getFileFragment(htmlElement);
    		docElements.add(elementXml);
    	}
    }
}
