/*
 * Writes a MindMap out as a Word .docx package. A TopicParser walks the map and calls back into
 * this class as a TopicHandler. Those callbacks append XML fragments built from templates to
 * xmlElements, and set the header and footer text. transformOpenOfficeDoc then joins the fragments
 * into the document.xml template and creates the main part. It then adds the header, footer,
 * settings, styles, numbering, font table and web settings parts, followed by images, external
 * link relationships and embedded attachments. Because this state lives in fields, an instance
 * serves one transformation, which prototype scope provides.
 */
package com.prilenex.lassen.txs.service.transformer;

import com.prilenex.lassen.txs.model.DocumentExportOption;
import com.prilenex.lassen.txs.model.html.HtmlAttachment;
import com.prilenex.lassen.txs.model.html.annotated.HtmlElement;
import com.prilenex.lassen.txs.model.html.annotated.ImageData;
import com.prilenex.lassen.txs.model.html.annotated.Link;
import com.prilenex.lassen.txs.model.html.annotated.TableCell;
import com.prilenex.lassen.txs.model.html.annotated.TextElement;
import com.prilenex.lassen.txs.service.transformer.topichandler.TopicHandler;
import com.prilenex.lassen.txs.service.transformer.topichandler.TopicParser;
import com.prilenex.lassen.txs.util.StringUtil;
import com.prilenex.lassen.txs.util.UTF8Control;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;
import org.apache.log4j.lf5.util.StreamUtils;
import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.openxml4j.opc.PackagePart;
import org.apache.poi.openxml4j.opc.PackagePartName;
import org.apache.poi.openxml4j.opc.PackagingURIHelper;
import org.apache.poi.openxml4j.opc.TargetMode;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.annotation.Scope;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Component;

/**
 * <p>
 * Transformation client to export to a Word (.docx) document.
 * 
 */
@Component("documentTransformationTarget")
@Scope(value = "prototype")
public class DocumentTransformationTarget
    extends OpenOfficeTransformationTarget
    implements TopicHandler, ApplicationContextAware {

    private Logger logger = Logger.getLogger(DocumentTransformationTarget.class);

    /**
     * Ends with a separator so template file names can be appended directly.
     */
    private static String TEMPLATE_PATH = "templates" + File.separator + "document" + File.separator;
    private static String PART_BASE =
        "application/vnd.openxmlformats-officedocument.wordprocessingml.";
    private static String RELATIONSHIP_PART_BASE =
        "http://schemas.openxmlformats.org/officeDocument/2006/relationships/";
    private static String FILE_SUFFIX = ".docx";

    /**
     * Body fragments in the order they are rendered; the list's size is also used for bookmark
     * ids.
     */
    List<String> xmlElements = new ArrayList<String>();

    /**
     * Each entry is embedded as an oleObject part under /word/embeddings at the end of
     * transformOpenOfficeDoc.
     */
    List<HtmlAttachment> attachments = new ArrayList<>();

    /**
     * True until the first TOC line is rendered, so only that line uses the first-line template.
     */
    boolean firstTocElement = true;

    private ApplicationContext applicationContext;

    int iconCount = 0;

    /**
     * Both stay empty unless renderHeader or renderFooter is called during parsing; they fill the
     * header and footer templates.
     */
    String header = "";
    String footer = "";

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
    }

    @Override
    public String getTargetSuffix() {
        return FILE_SUFFIX;
    }

    @Override
    public String getTemplateFolder() {
        return TEMPLATE_PATH;
    }

    @Override
    public String getPartBase() {
        return PART_BASE;
    }

    @Override
    public String getRelationshipPartBase() {
        return RELATIONSHIP_PART_BASE;
    }

    @Override
    public void transformOpenOfficeDoc()
        throws Exception {
        DocumentExportOption options = getTransformation().getDocumentOptions();
        TopicParser parser = new TopicParser();
        parser.setCtx(applicationContext);
        // Parsing must come first because the handler callbacks fill xmlElements, header and
        // footer, which the steps below read.
        parser.parse(getMindMap(), this,
            options);
        Map<String, String> map = new HashMap<String, String>();
        // All rendered fragments become the ${sections} value of document.xml, one per line.
        map.put("sections", StringUtil.join(xmlElements, "\n"));
        // The folder already ends with a separator; a doubled one is not found inside a jar.
        String docRoot = getTemplateFolder();
        // The main part must exist before the external links are added, because addExternalLink is
        // given getMainPackagePart.
        setMainPackagePart(createDocumentPackagePart(getPkg(), map));

        //
        // Create the remaining package parts
        // ---------------------------------------
        Map<String, String> headerFooterMap = new HashMap<>();
        headerFooterMap.put("header", header);
        headerFooterMap.put("footer", footer);
        String numFile = "numbering.xml";
        // A non-empty number scheme selects decimal_numbering.xml; otherwise numbering.xml is
        // used. Either way the part is written as /word/numbering.xml.
        if (!StringUtil.isEmpty(options.getNumberScheme())) {
            numFile = "decimal_numbering.xml";
        }
        addToPackage(docRoot + "doc_header.xml", "/word/header.xml", "rIdHeader", "header", headerFooterMap);
        addToPackage(docRoot + "doc_footer.xml", "/word/footer.xml", "rIdFooter", "footer", headerFooterMap);
        addToPackage("/word/settings.xml", "settings");
        addToPackage(docRoot + "styles.xml", "/word/styles.xml", "rIdstyles", "styles", options.getStyleMap());
        addToPackage(docRoot + numFile, "/word/numbering.xml", "ridnumbering", "numbering", options.getStyleMap());
        addToPackage("/word/fontTable.xml", "fontTable");
        addToPackage("/word/webSettings.xml", "webSettings");

        for (ImageData imageData : parser.getAllImages()) {
            InputStream input = imageData.getInputStream();
            logger.debug("Input for " + imageData.getReferenceId() + " being added " + input);
            if (input != null) {
                // The part name is the reference id plus the suffix, for example "img1" with
                // ".png" gives /word/media/img1.png. The same reference id is used as the
                // relationship id. Images without a stream are skipped.
                addToPackage(input,
                    "/word/media/" + imageData.getReferenceId() + imageData.getSuffix(),
                    imageData.getReferenceId(),
                    "image",
                    imageData.getContentType());
            }
        }

        for (Link link : parser.getLinks()) {
            // Only external links get a relationship on the main part; other links are not added
            // here.
            if (link.isExternal()) {
                addExternalLink(getMainPackagePart(), link);
            }
        }
        for (HtmlAttachment attach : attachments) {
            InputStream input = getMindMap().getBinaryDataAsInput(attach.getPackageUri());            
            if (input != null) {
                addToPackage(input,
                    "/word/embeddings/" + attach.getReferenceId() + attach.getSuffix(),
                    attach.getReferenceId(), "oleObject", attach.getContentType());
            }
        }
    }
    
    @Override
    public void renderHeader(String headerText) {
        // Escaped because the text is substituted into the XML header template.
        header = escapeSpecialCharacters(headerText);
    }

    @Override
    public void renderFooter(String footerText) {
        footer = escapeSpecialCharacters(footerText);
    }

    @Override
    public void tocStart()
        throws Exception {
        Map<String, String> map = new HashMap<String, String>();

        Locale locale = LocaleContextHolder.getLocale();
        ResourceBundle bundle;
        // Japanese locales load the localization bundle with a UTF8Control; every other locale
        // uses the default bundle loading.
        if (locale.getLanguage().equalsIgnoreCase(Locale.JAPANESE.getLanguage())) {
            bundle =
                ResourceBundle.getBundle("locale/TxsLocalization", locale, this.getClass().getClassLoader(), new UTF8Control());
        } else {
            bundle =
                ResourceBundle.getBundle("locale/TxsLocalization", locale, this.getClass().getClassLoader());
        }

        // ResourceBundle.getString throws MissingResourceException if the bundle lacks this key,
        // which aborts the TOC.
        map.put("toc_title", bundle.getString("transformation.toc.heading"));

        String xmlText = getFileFragment(getTemplateFolder() + "toc_start.xml", map);
        xmlElements.add(xmlText);
    }

    @Override
    public void tocEnd()
        throws Exception {

        HashMap<String, String> map = new HashMap<String, String>();

        String xmlText = getFileFragment(getTemplateFolder() + "toc_end.xml", map);
        xmlElements.add(xmlText);
    }

    @Override
    public void renderTopicToc(TextElement textElement, int outlineLevel)
        throws Exception {

        Map<String, String> map = new HashMap<String, String>();
        // The level becomes a style name, for example outline level 2 gives "TOC2".
        map.put("style", "TOC" + outlineLevel);
        map.put("bookmark_name", textElement.getBookmarkId());
        map.put("title", StringUtil.makeXmlSafe(textElement.getElementValue()));
        String filename = "toc_line.xml";
        if (firstTocElement) {
            filename = "toc_first_line.xml";
        }
        firstTocElement = false;

        String xmlFragment = getFileFragment(getTemplateFolder() + filename, map);
        if (xmlFragment == null) {
            // Unlike the other render methods, a missing TOC line template fails the
            // transformation here instead of adding null.
            throw new NullPointerException("toc was null for " + textElement.getBookmarkId());
        }
        xmlElements.add(xmlFragment);
    }

    @Override
    public void renderTopicHeader(TextElement textElement, Map<String, ImageData> icons, int level)
        throws Exception {
        String style = getTransformation().getDocumentOptions().getStyleForHeading(level);
        List<String> iconRefs = buildIconRefs(icons);
        Map<String, String> map = textElement.initializeMap();
        map.put("style", style);
        // Word bookmarks need a numeric id that is unique in the document.
        map.put("bookmark_id", String.valueOf(xmlElements.size()));
        map.put("image-references", StringUtil.join(iconRefs, "\n"));

        String xmlFragment = getFileFragment(getTemplateFolder() + "topic_header.xml", map);
        xmlElements.add(xmlFragment);
    }

    /**
     * Creates /word/document.xml with the main-document content type and registers it at package
     * level as the officeDocument relationship "rIdDocument". The document.xml template, filled
     * from the map, is written into it as UTF-8. A missing template leaves doc null and fails at
     * getBytes.
     */
    public PackagePart createDocumentPackagePart(OPCPackage pkg, Map<String, String> map)
        throws Exception {
        PackagePartName documentPartName = PackagingURIHelper.createPartName("/word/document.xml");
        PackagePart documentPart =
            pkg.createPart(
                documentPartName,
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml");
        pkg.addRelationship(
            documentPartName,
            TargetMode.INTERNAL,
            "http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument",
            "rIdDocument");

        String doc = getFileFragment(getTemplateFolder() + "document.xml", map);
        InputStream is = new ByteArrayInputStream(doc.getBytes("UTF-8"));

        StreamUtils.copy(is, documentPart.getOutputStream());
        return documentPart;
    }

    /**
     * Renders one template fragment per icon, in the map's key iteration order; a null map gives
     * an empty list.
     */
    private List<String> buildIconRefs(Map<String, ImageData> icons)
        throws Exception {
        List<String> images = new ArrayList<>();
        if (icons == null) {
            logger.debug("No icons found for section");
            return new ArrayList<>();
        }

        for (String key : icons.keySet()) {
            ImageData imageData = icons.get(key);
            images.add(getFileFragment(imageData));
        }

        return images;
    }

    /**
     * @see com.prilenex.lassen.txs.service.transformer.topichandler.TopicHandler#getElementXml(com.prilenex.lassen.txs.model.html.annotated.HtmlElement)
     */
    @Override
    public String getElementXml(HtmlElement element) {
        // Uses the element's existing map and not initializeMap. A table cell first gets its
        // border fragment rendered from that same map and stored under "borders" for the cell
        // template. Exceptions are logged and "" is returned; a missing template gives null.
        Map<String, String> map = element.getMap();
        String xml = "";
        try {
            if (element instanceof TableCell) {
                map.put("borders", getFileFragment(getTemplateFolder() + "border.xml", map));
            }
            xml = getFileFragment(getTemplateFolder() + element.getTemplateLayout(), map);
        } catch (Exception e) {
            logger.error("Error in rendering xml for element", e);
        }
        return xml;
    }

    @Override
    public void renderHtmlElement(HtmlElement element) {        
        // Uses the element's normal layout and initializeMap, then appends the fragment in render
        // order.
        String xml = getFileFragment(element);
        xmlElements.add(xml);
    }
}
