/*
 * Exports one fixed .mmap file through DesktopTransformation.main to the "pptx", "pages" and "key"
 * targets and inspects the files it writes. The run helper writes the map and an options XML into
 * a temporary folder and starts the export. The output is read back with Apache POI for decks, or
 * with a DOM parser for the zipped index.xml and index.apxl. Other tests call
 * PowerpointTransformationTarget, KeynoteTransformationTarget and PagesTransformationTarget
 * directly for package parts, template streams, image placement and tables of contents. The topic
 * and notes builders are also used by SlideBuilderTest.
 */
package com.prilenex.lassen.txs.service.transformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prilenex.lassen.txs.model.PowerpointExportOption;
import com.prilenex.lassen.txs.model.Transformation;
import com.prilenex.lassen.txs.model.html.annotated.ImageData;
import com.prilenex.lassen.txs.model.html.annotated.TextElement;
import com.prilenex.lassen.txs.service.desktop.DesktopTransformation;
import com.prilenex.lassen.txs.service.transformer.slidebuilder.Slide;
import com.prilenex.lassen.txs.service.transformer.slidebuilder.SlideElement;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.openxml4j.opc.PackagePart;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFShape;
import org.apache.poi.xslf.usermodel.XSLFSlide;
import org.apache.poi.xslf.usermodel.XSLFTextShape;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.context.i18n.LocaleContextHolder;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A map exported to PowerPoint, Pages and Keynote the way DesktopTransformation is
 * started.
 */
public class SlideExportTest {

    /**
     * Each test gets its own folder, so plan.mmap and options.xml can be created afresh every
     * time.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Shared by every call to topic, including calls from SlideBuilderTest, and never reset, so
     * the OIds within one run stay distinct.
     */
    private static int oid = 0;

    /**
     * Sets the property once, before any test runs, so anything reading jdbc.url during the export
     * gets an in-memory HSQLDB URL.
     */
    @BeforeClass
    public static void memoryDatabase() {
        System.setProperty("jdbc.url", "jdbc:hsqldb:mem:slidejobs");
    }

    @Test
    public void powerpointDeckHasSlidesBulletsAndNotes() throws Exception {
        // The options turn on comments, so notes are written, and topic links, so the hyperlink
        // becomes a bullet.
        File out = run("pptx", "<powerpointExportOption><displayComments>true</displayComments>"
                + "<topicLinks>true</topicLinks></powerpointExportOption>");
        try (XMLSlideShow show = new XMLSlideShow(new FileInputStream(new File(out, "plan.pptx")))) {
            List<String> slides = new ArrayList<String>();
            for (XSLFSlide slide : show.getSlides()) {
                // Each slide is summarised as its layout name, then the text of the shapes named
                // Title or Text, then its notes in braces.
                String text = slide.getSlideLayout().getName() + ":";
                for (XSLFShape shape : slide.getShapes()) {
                    if (shape instanceof XSLFTextShape && shape.getShapeName().matches("Title|Text")) {
                        text += "[" + ((XSLFTextShape) shape).getText().trim() + "]";
                    }
                }
                if (slide.getNotes() != null) {
                    // Placeholder 1 of the notes slide is the one read for the notes text.
                    text += "{" + slide.getNotes().getPlaceholder(1).getText() + "}";
                }
                slides.add(text);
            }
            // a header image slide first, then a slide per topic above level 2 and per topic with an image
            assertEquals("[Title and Picture:[Project Plan], Title Slide:[Project Plan][], "
                    + "Title and Text:[Goals][http://example.com/goals\nSpeed\nFaster builds\nCost & budget]"
                    + "{Why we do this\nKeep it under 10k}, Title Slide:[Tasks][], Text and Picture:[Design][Build]]",
                    slides.toString());
        }
    }

    @Test
    public void powerpointFooterKeepsItsMarkup() throws Exception {
        // The footer text is XML-escaped once, because it sits inside the options XML.
        File out = run("pptx", "<powerpointExportOption><showFooter>true</showFooter>"
                + "<footerText>R&amp;D &lt;plan&gt;</footerText></powerpointExportOption>");
        try (XMLSlideShow show = new XMLSlideShow(new FileInputStream(new File(out, "plan.pptx")))) {
            String footer = null;
            // Slide 1 is the first topic slide, after the header picture slide.
            for (XSLFShape shape : show.getSlides().get(1).getShapes()) {
                if ("Footer".equals(shape.getShapeName())) {
                    footer = ((XSLFTextShape) shape).getText();
                }
            }
            // The footer comes out exactly as the text decoded from the options, neither escaped
            // again nor stripped.
            assertEquals("R&D <plan>", footer);
        }
    }

    @Test
    public void aPartAddedByItsTemplateNameGetsItsOwnTypeAndId() throws Exception {
        PowerpointTransformationTarget target = new PowerpointTransformationTarget();
        // An empty package in memory is enough, because only the part and its relationship are
        // inspected.
        target.setPkg(OPCPackage.create(new ByteArrayOutputStream()));
        PackagePart part = target.addToPackage("/ppt/presProps.xml", "presProps", new HashMap<String, String>());
        assertEquals("application/vnd.openxmlformats-officedocument.presentationml.presProps+xml", part.getContentType());
        // The relationship id is "rId" followed by the template name.
        assertEquals("http://schemas.openxmlformats.org/officeDocument/2006/relationships/presProps",
                target.getPkg().getRelationship("rIdpresProps").getRelationshipType());
    }

    @Test
    public void templatesAreClosedOnceRead() throws Exception {
        final List<String> closed = new ArrayList<String>();
        // Wraps each template stream so that its close is recorded with the path it was opened
        // for.
        PowerpointTransformationTarget target = new PowerpointTransformationTarget() {
            @Override
            public InputStream getTemplateFile(final String templatePath) {
                return new FilterInputStream(super.getTemplateFile(templatePath)) {
                    @Override
                    public void close() throws IOException {
                        closed.add(templatePath);
                        super.close();
                    }
                };
            }
        };
        assertTrue(target.getTemplateFileData("templates/powerpoint/presProps.xml").contains("presentationPr"));
        // Exactly one template was opened and closed, so reading the data does not leave the
        // stream open.
        assertEquals("[templates/powerpoint/presProps.xml]", closed.toString());
    }

    @Test
    public void pagesDocumentHoldsHeadingsNotesAndContents() throws Exception {
        // Only the table of contents option is set for the document export.
        File out = run("pages", "<documentExportOption><insertToc>true</insertToc></documentExportOption>");
        try (ZipFile pages = new ZipFile(new File(out, "plan.pages"))) {
            Element doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(pages.getInputStream(pages.getEntry("plan.pages/index.xml"))).getDocumentElement();
            assertEquals("[toc:Table of Contents, toc:Goals, toc:Speed, toc:Faster builds, toc:Cost & budget, "
                    + "toc:Tasks, toc:Design, toc:Build, heading-1:Goals, notes:See also http://example.com/goals, "
                    + "notes:Why we do this, heading-2:Speed, heading-3:Faster builds, heading-2:Cost & budget, "
                    + "notes:Keep it under 10k, heading-1:Tasks, heading-2:Design, notes:, heading-2:Build]",
                    paragraphs(doc, "sf:section", "sf:p", "sf:style").subList(2, 21).toString());
            assertTrue(pages.getEntry("plan.pages/rIdImage1.png") != null);
            // a task table: its model and its reference carry different ids, which only gets logged
            assertEquals("[:Resources: Ann]", paragraphs(doc, "sf:tabular-model", "sf:cell", null).toString());
        }
    }

    @Test
    public void keynoteDocumentHoldsASlidePerTopic() throws Exception {
        // Comments are displayed, so the notes of Goals and of Cost end up in the Goals slide's
        // key:notes.
        File out = run("key", "<powerpointExportOption><displayComments>true</displayComments></powerpointExportOption>");
        try (ZipFile key = new ZipFile(new File(out, "plan.key"))) {
            Element doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(key.getInputStream(key.getEntry("plan.key/index.apxl"))).getDocumentElement();
            List<String> slides = new ArrayList<String>();
            NodeList list = doc.getElementsByTagName("key:slide");
            for (int i = 0; i < list.getLength(); i++) {
                Element slide = (Element) list.item(i);
                // Each slide is identified by its master slide id with the "BGMasterSlide-" prefix
                // removed, then by its title, body and notes paragraphs.
                String master = ((Element) slide.getElementsByTagName("key:master-ref").item(0)).getAttribute("sfa:IDREF");
                slides.add(master.replace("BGMasterSlide-", "") + ":" + paragraphs(slide, "key:title-placeholder", "sf:p", null)
                        + paragraphs(slide, "key:body-placeholder", "sf:p", "sf:list-level")
                        + paragraphs(slide, "key:notes", "sf:p", null));
            }
            // masters: 4 photo, 3 title and subtitle, 1 title and bullets, 13 title, bullets and photo
            assertEquals("[4:[:Project Plan][2:][], 3:[:Project Plan][2:][], "
                    + "1:[:Goals][1:Speed, 2:Faster builds, 1:Cost & budget][:Why we do this, :Keep it under 10k], "
                    + "3:[:Tasks][2:][], 13:[:Design][1:Build][]]", slides.toString());
            assertTrue(key.getEntry("plan.key/rIdImage1.png") != null);
        }
    }

    @Test
    public void keynoteImagesWiderOrTallerThanTheirFrameAreCentredOnIt() throws Exception {
        KeynoteTransformationTarget key = new KeynoteTransformationTarget();
        Transformation transformation = new Transformation();
        // Default export options are enough; the zip package only collects what addSlide writes
        // and is never read back.
        transformation.setOptions(new PowerpointExportOption());
        key.setTransformation(transformation);
        key.setZipPackage(new ZipOutputStream(new ByteArrayOutputStream()));
        // bullet layout: frame x 565, width 323; title layout: frame y 170, height 359
        assertEquals("[477, 227]", imagePosition(key, 500, 200, true));
        // A 574-wide image gives 565 + (323 - 574) / 2 = 439.5, asserted as 440.
        assertEquals("[440, 227]", imagePosition(key, 574, 200, true));
        // Without bullets the title layout is used, so y is 170 + (359 - 400) / 2 = 149.5,
        // asserted as 150.
        assertEquals("[192, 150]", imagePosition(key, 640, 400, false));
    }

    @Test
    public void pagesContentsAreLocalizedAndStartAfreshEachTime() throws Exception {
        PagesTransformationTarget pages = new PagesTransformationTarget();
        pages.setCallback(new TargetNotificationCallback() {
            public void targetUpdated(String message) {}
            public String getTargetSuffix() { return ".pages"; }
        });
        TextElement entry = new TextElement();
        entry.setElementValue("R&D");
        // Pages reads the locale from LocaleContextHolder, and the finally block resets it so
        // later tests keep the default locale.
        LocaleContextHolder.setLocale(Locale.GERMANY);
        try {
            pages.tocStart();
            pages.renderTopicToc(entry, 1);
            pages.tocEnd();
            // A second table of contents with no entries shows whether entries from the first one
            // carry over.
            pages.tocStart();
            pages.tocEnd();
        } finally {
            LocaleContextHolder.resetLocaleContext();
        }
        List<String> tocs = new ArrayList<String>();
        for (String toc : pages.getDocElements()) {
            // Each fragment is wrapped in a root that declares the sf prefix, because it is parsed
            // on its own.
            Element doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new java.io.ByteArrayInputStream(
                    ("<r xmlns:sf='sf'><t>" + toc + "</t></r>").getBytes(StandardCharsets.UTF_8))).getDocumentElement();
            tocs.add(paragraphs(doc, "t", "sf:p", "sf:list-level").toString());
        }
        // Both tables use the German heading, and the second one has only that heading.
        assertEquals("[[:Inhaltsverzeichnis, 1:R&D], [:Inhaltsverzeichnis]]", tocs.toString());
    }

    /**
     * Adds one image slide to the target and returns the position of its first crop, as "[x, y]".
     */
    private static String imagePosition(KeynoteTransformationTarget key, int width, int height, boolean bullet)
            throws Exception {
        ImageData image = new ImageData();
        image.setBytes(png(width, height));
        // The declared size matches the real PNG size, so placement depends only on the frame
        // size.
        image.setWidth(width);
        image.setHeight(height);
        Slide slide = new Slide();
        slide.setTitle("Design");
        slide.setImageData(image);
        if (bullet) {
            // One empty element is enough to make the slide use the bullet layout instead of the
            // title layout.
            slide.getElements().add(new SlideElement());
        }
        String xml = key.addSlide(slide);
        // The slide XML is a fragment, so it is wrapped in a root declaring the sf, sfa and key
        // prefixes before parsing.
        Element crop = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new java.io.ByteArrayInputStream(
                ("<r xmlns:sf='sf' xmlns:sfa='sfa' xmlns:key='key'>" + xml + "</r>").getBytes(StandardCharsets.UTF_8)))
                .getDocumentElement().getElementsByTagName("sf:crop").item(0);
        Element position = (Element) crop.getElementsByTagName("sf:position").item(0);
        return "[" + position.getAttribute("sfa:x") + ", " + position.getAttribute("sfa:y") + "]";
    }

    /**
     * Writes the fixed map and the given options XML into the temporary folder, then runs the
     * export into a new folder, which is returned.
     */
    private File run(String target, String options) throws Exception {
        File in = map(folder.newFile("plan.mmap"));
        File optionsFile = folder.newFile("options.xml");
        Files.write(optionsFile.toPath(), options.getBytes(StandardCharsets.UTF_8));
        File out = folder.newFolder();
        // The arguments are the input map path, the output folder, source format "mmap", the
        // target format, locale "en_US", "0", and the options file path; the output file is named
        // after the input, as plan.
        DesktopTransformation.main(new String[] { in.getPath(), out.getPath(), "mmap", target, "en_US", "0",
                optionsFile.getPath() });
        return out;
    }

    /** "style:text" of each paragraph under the first container element, in document order. */
    private static List<String> paragraphs(Element root, String container, String tag, String attribute) {
        List<String> result = new ArrayList<String>();
        NodeList list = ((Element) root.getElementsByTagName(container).item(0)).getElementsByTagName(tag);
        for (int i = 0; i < list.getLength(); i++) {
            Element p = (Element) list.item(i);
            // When an attribute is given, its value with any "SFWPParagraphStyle-" prefix removed
            // forms the label; a null attribute gives an empty label.
            String style = attribute == null ? "" : p.getAttribute(attribute).replace("SFWPParagraphStyle-", "");
            // Text is trimmed and inner whitespace collapsed, so layout whitespace in the export
            // does not affect the comparison.
            result.add(style + ":" + p.getTextContent().trim().replaceAll("\\s+", " "));
        }
        return result;
    }

    /**
     * Central topic, two levels of subtopics, notes, a hyperlink, a task, a topic image and a map
     * preview image.
     */
    public static File map(File file) throws Exception {
        String image = "<ap:OneImage><ap:Image><ap:ImageData><cor:Uri>mmarch://bin/pic.png</cor:Uri>"
                + "</ap:ImageData></ap:Image></ap:OneImage>";
        // The ampersand in "Cost &amp; budget" is escaped because the text goes straight into an
        // XML attribute; it reads back as "Cost & budget".
        String root = topic("Project Plan", "",
                topic("Goals", notes("Why we do this") + "<ap:Hyperlink Url=\"http://example.com/goals\"/>",
                        topic("Speed", "", topic("Faster builds", "")),
                        topic("Cost &amp; budget", notes("Keep it under 10k"))),
                topic("Tasks", "", topic("Design", image), topic("Build", "<ap:Task Resources=\"Ann\"/>")));
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            entry(zip, "Document.xml", ("<ap:Map xmlns:ap=\"urn:prilenex:application\" xmlns:cor=\"urn:prilenex:core\">"
                    + "<ap:OneTopic>" + root + "</ap:OneTopic><ap:StyleGroup/></ap:Map>").getBytes(StandardCharsets.UTF_8));
            entry(zip, "bin/pic.png", png(120, 80));
            // A separate 300 by 200 preview image is also stored in the package.
            entry(zip, "Preview.png", png(300, 200));
        }
        return file;
    }

    static String topic(String text, String extra, String... children) {
        // The OId comes from the shared counter, and the SubTopics block is written before the
        // Text element, then the extra XML.
        return "<ap:Topic OId=\"T" + (oid++) + "\">" + (children.length == 0 ? "" : "<ap:SubTopics>"
                + String.join("", children) + "</ap:SubTopics>") + "<ap:Text PlainText=\"" + text + "\"/>" + extra
                + "</ap:Topic>";
    }

    static String notes(String text) {
        // The note is a single XHTML paragraph wrapping one span.
        return "<ap:NotesGroup><ap:NotesXhtmlData><html xmlns=\"http://www.w3.org/1999/xhtml\"><p><span>" + text
                + "</span></p></html></ap:NotesXhtmlData></ap:NotesGroup>";
    }

    private static void entry(ZipOutputStream zip, String name, byte[] data) throws Exception {
        zip.putNextEntry(new ZipEntry(name));
        // Each entry is closed before the next starts, so entries are written one after another.
        zip.write(data);
        zip.closeEntry();
    }

    private static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Writes a blank RGB image of the given size as PNG, so tests get real image bytes with
        // known dimensions.
        ImageIO.write(new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB),
                "png", bytes);
        return bytes.toByteArray();
    }
}
