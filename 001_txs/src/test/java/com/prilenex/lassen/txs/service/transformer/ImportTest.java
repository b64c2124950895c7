/*
 * Each test builds a source document, in memory with POI for docx and pptx or through the pages
 * helper, writes it to the temporary folder and runs the desktop main to turn it into an .mmap.
 * outline() reduces the resulting archive's Document.xml to a one-line string of the form
 * text{note}(child child), so a whole topic tree is checked with one assertEquals. The docx test
 * also converts the map back to docx and checks that the table survives. The class points jdbc.url
 * at an in-memory HSQLDB database before its tests and clears it afterwards.
 */
package com.prilenex.lassen.txs.service.transformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prilenex.lassen.txs.model.xml.map.MindMap;
import com.prilenex.lassen.txs.model.xml.map.OneTopic;
import com.prilenex.lassen.txs.service.desktop.DesktopTransformation;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipFile;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.poi.util.Units;
import org.apache.poi.xslf.usermodel.SlideLayout;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFSlide;
import org.apache.poi.xslf.usermodel.XSLFTextShape;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A document imported to a map the way DesktopTransformation is started.
 */
public class ImportTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void memoryDatabase() {
        System.setProperty("jdbc.url", "jdbc:hsqldb:mem:importjobs");
    }

    /**
     * Clearing the property lets later test classes use whatever database the configuration names
     * by default.
     */
    @AfterClass
    public static void defaultDatabase() {
        System.clearProperty("jdbc.url");
    }

    @Test
    public void wordDocumentBecomesMap() throws Exception {
        XWPFDocument doc = new XWPFDocument();
        paragraph(doc, "Heading1", "Plan");
        paragraph(doc, null, "Why we plan.");
        paragraph(doc, "Heading2", "Steps");
        // A 2 by 2 table after the Steps heading; the expected outline shows its four cells as
        // notes of Steps.
        XWPFTable table = doc.createTable(2, 2);
        table.getRow(0).getCell(0).setText("Name");
        table.getRow(0).getCell(1).setText("Built");
        table.getRow(1).getCell(0).setText("Osprey");
        table.getRow(1).getCell(1).setText("1988");
        // Three bytes declared as PNG, 10 by 10 points; the archive check below expects a bin/
        // entry of exactly 3 bytes.
        doc.createParagraph().createRun().addPicture(new ByteArrayInputStream(new byte[] { 1, 2, 3 }),
                XWPFDocument.PICTURE_TYPE_PNG, "a.png", Units.toEMU(10), Units.toEMU(10));
        File in = folder.newFile("report.docx");
        try (OutputStream out = new FileOutputStream(in)) {
            doc.write(out);
        }

        ZipFile map = run(in, "docx");
        // The root is named after the file, report; Plan takes the next paragraph as its note,
        // Steps nests under Plan, and the trailing () is one child of Steps with no text and no
        // note.
        assertEquals("report(Plan{Why we plan.}(Steps{Name}{Built}{Osprey}{1988}()))", outline(map.getInputStream(map.getEntry("Document.xml"))));
        assertTrue(map.stream().anyMatch(e -> e.getName().startsWith("bin/") && e.getSize() == 3));

        // the map written back to Word: the note's table is a Word table, cells as they were
        File options = folder.newFile("options.xml");
        Files.write(options.toPath(), "<documentExportOption/>".getBytes(StandardCharsets.UTF_8));
        File out = folder.newFolder();
        // map.getName() is the path the zip was opened from, so the converted map becomes the
        // input here, with no port and default options.
        DesktopTransformation.main(new String[] { map.getName(), out.getPath(), "mmap", "docx", "en_US", "0",
                options.getPath() });
        try (XWPFDocument word = new XWPFDocument(new FileInputStream(new File(out, "report.docx")))) {
            List<String> cells = new ArrayList<String>();
            for (XWPFTableRow row : word.getTables().get(0).getRows()) {
                row.getTableCells().forEach(cell -> cells.add(cell.getText()));
            }
            // Cells are read row by row, so their order matches the order they were set in.
            assertEquals("[Name, Built, Osprey, 1988]", cells.toString());
        }
    }

    @Test
    public void pagesDocumentBecomesMap() throws Exception {
        File in = folder.newFile("notes.pages");
        try (OutputStream out = new FileOutputStream(in)) {
            // Paragraph styles t, h1 and b are expected to give a title topic under the root named
            // after the file, a child heading under it, and a note on that heading.
            out.write(PagesTransformationSourceTest.pages("index.xml", "<sf:p sf:style='t'>Report</sf:p>"
                    + "<sf:p sf:style='h1'>Intro</sf:p><sf:p sf:style='b'>Some text.</sf:p>"));
        }

        assertEquals("notes(Report(Intro{Some text.}))", outline(mapXml(in, "pages")));
    }

    @Test
    public void powerpointDeckBecomesMap() throws Exception {
        XMLSlideShow show = new XMLSlideShow();
        // A title slide with title and subtitle, then two title-and-content slides whose second
        // paragraph is indented one level.
        XSLFSlide first = show.createSlide(show.getSlideMasters().get(0).getLayout(SlideLayout.TITLE));
        first.getPlaceholder(0).setText("Ferry Timetable");
        first.getPlaceholder(1).setText("Winter 2027");
        for (String title : new String[] { "One", "Two" }) {
            XSLFSlide slide = show.createSlide(show.getSlideMasters().get(0).getLayout(SlideLayout.TITLE_AND_CONTENT));
            slide.getPlaceholder(0).setText(title);
            XSLFTextShape body = slide.getPlaceholder(1);
            body.setText(title + ".a");
            body.addNewTextParagraph().addNewTextRun().setText(title + ".b");
            body.getTextParagraphs().get(1).setIndentLevel(1);
        }
        File in = folder.newFile("deck.pptx");
        try (OutputStream out = new FileOutputStream(in)) {
            show.write(out);
        }

        // The title slide's subtitle becomes its child, and on each content slide the indented
        // paragraph nests under the first one, e.g. One.b under One.a.
        assertEquals("deck(Ferry Timetable(Winter 2027) One(One.a(One.b)) Two(Two.a(Two.b)))", outline(mapXml(in, "pptx")));
    }

    private ZipFile run(File in, String type) throws Exception {
        File out = folder.newFolder();
        // Six arguments: no options file is passed for an import.
        DesktopTransformation.main(new String[] { in.getPath(), out.getPath(), type, "mmap", "en_US", "0" });
        // Only the last extension is swapped, so report.docx gives report.mmap; the zip stays open
        // for the caller.
        return new ZipFile(new File(out, in.getName().replaceFirst("\\.\\w+$", ".mmap")));
    }

    private InputStream mapXml(File in, String type) throws Exception {
        ZipFile map = run(in, type);
        return map.getInputStream(map.getEntry("Document.xml"));
    }

    private static void paragraph(XWPFDocument doc, String style, String text) {
        XWPFParagraph p = doc.createParagraph();
        p.setStyle(style);
        p.createRun().setText(text);
    }

    /** The map's topic tree as text{notes}(child child), as the map target writes it. */
    public static String outline(MindMap map) throws Exception {
        // The map's OneTopic is serialised with the annotated XStream mapping and read back by the
        // XML outline below, so a built map and a written archive are compared the same way.
        XStream xstream = new XStream(new DomDriver());
        xstream.processAnnotations(OneTopic.class);
        return outline(new ByteArrayInputStream(xstream.toXML(map.getOneTopic()).getBytes("UTF-8")));
    }

    private static String outline(InputStream xml) throws Exception {
        Element doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml).getDocumentElement();
        // getElementsByTagName returns elements in document order, so item 0 is the outermost
        // topic.
        return outline((Element) doc.getElementsByTagName("ap:Topic").item(0));
    }

    private static String outline(Element topic) {
        String text = "";
        List<String> children = new ArrayList<String>();
        for (Node n = topic.getFirstChild(); n != null; n = n.getNextSibling()) {
            if ("ap:Text".equals(n.getNodeName())) {
                // Text is prepended, so it leads the result even when the NotesGroup comes first
                // in the XML.
                text = ((Element) n).getAttribute("PlainText") + text;
            } else if ("ap:NotesGroup".equals(n.getNodeName())) {
                // Every span under the notes, however deep, adds one {...} in document order.
                NodeList spans = ((Element) n).getElementsByTagName("span");
                for (int i = 0; i < spans.getLength(); i++) {
                    text += "{" + spans.item(i).getTextContent() + "}";
                }
            } else if ("ap:SubTopics".equals(n.getNodeName())) {
                // Only direct Topic children of SubTopics are followed here; deeper topics come in
                // through the recursion.
                for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) {
                    if ("ap:Topic".equals(c.getNodeName())) {
                        children.add(outline((Element) c));
                    }
                }
            }
        }
        // Parentheses appear only when there are children, e.g. Steps with notes Name, Built,
        // Osprey, 1988 and one empty child gives Steps{Name}{Built}{Osprey}{1988}().
        return children.isEmpty() ? text : text + "(" + String.join(" ", children) + ")";
    }
}
