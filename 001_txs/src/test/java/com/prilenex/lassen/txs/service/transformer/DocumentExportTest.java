/*
 * Both tests run the desktop program's main as a command line would, from an input .mmap and an
 * options XML file to a docx in a new folder, then open the result with POI's XWPFDocument. The
 * input archive comes from map(), which DocumentExportRulesTest also calls: it writes Document.xml
 * for a fixed topic tree and a small PNG under bin/, splicing in the note body and the note image
 * entries it is given. The first test checks paragraph styles and text in order, the task table,
 * pictures, header and footer. The second checks only that every note image reference yields a
 * picture.
 */
package com.prilenex.lassen.txs.service.transformer;

import static org.junit.Assert.assertEquals;

import com.prilenex.lassen.txs.service.desktop.DesktopTransformation;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A map exported to Word the way DesktopTransformation is started.
 */
public class DocumentExportTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Set before any test so the run started by main uses an in-memory HSQLDB database named for
     * this class; the property stays set afterwards.
     */
    @BeforeClass
    public static void memoryDatabase() {
        System.setProperty("jdbc.url", "jdbc:hsqldb:mem:documentjob");
    }

    @Test
    public void wordDocumentHasHeadingsContentsNotesHeaderAndFooter() throws Exception {
        File in = map(folder.newFile("plan.mmap"));
        File options = folder.newFile("options.xml");
        // Contents on, with header and footer text; the other options keep their defaults.
        Files.write(options.toPath(), ("<documentExportOption><insertToc>true</insertToc><headerText>Top</headerText>"
                + "<footerText>Bottom</footerText></documentExportOption>").getBytes(StandardCharsets.UTF_8));
        File out = folder.newFolder();
        // Arguments in order: input, output folder, source type, target type, locale, port 0 for
        // no progress reporting, options file.
        DesktopTransformation.main(new String[] { in.getPath(), out.getPath(), "mmap", "docx", "en_US", "0",
                options.getPath() });

        try (XWPFDocument doc = new XWPFDocument(new FileInputStream(new File(out, "plan.docx")))) {
            List<String> paragraphs = new ArrayList<String>();
            for (XWPFParagraph p : doc.getParagraphs()) {
                paragraphs.add(p.getStyle() + ":" + p.getText().trim());
            }
            // The root's text plan becomes the title Plan; body paragraphs have no style, shown as
            // null, and the note adds its link line, its paragraph with the bold word joined in,
            // and its list item.
            assertEquals("[MMTitle:Plan, TOCHeading:Table of Contents, TOC1:Goals, TOC2:Speed, TOC3:Faster, "
                    + "TOC1:Tasks, null:, MMTopic1:Goals, null:See also http://example.com/goals, "
                    + "null:Why it matters, null:cheap, MMTopic2:Speed, MMTopic3:Faster, MMTopic1:Tasks, null:]",
                    paragraphs.toString());
            // the task table, and the icon, task and topic images
            assertEquals("Priority: 1\tResources: Ann", doc.getTables().get(0).getText().trim());
            assertEquals(4, doc.getAllPictures().size());
            assertEquals("Top", doc.getHeaderList().get(0).getText().trim());
            assertEquals("Bottom", doc.getFooterList().get(0).getText().trim());
        }
    }

    @Test
    public void everyNoteImageIsExportedWhateverItsName() throws Exception {
        String images = "";
        String data = "";
        // Three references, one without an extension, each mapped by its own NotesData entry to
        // the same archive image.
        for (String name : new String[] { "a.png", "b.png", "c" }) {
            images += "<img src=\"" + name + "\"/>";
            data += "<ap:NotesData ImageUrl=\"" + name + "\"><cor:Uri>mmarch://bin/pic.png</cor:Uri></ap:NotesData>";
        }
        File in = map(folder.newFile("plan.mmap"), "<p>Pictures " + images + "</p>", data);
        File options = folder.newFile("options.xml");
        Files.write(options.toPath(), "<documentExportOption/>".getBytes(StandardCharsets.UTF_8));
        File out = folder.newFolder();
        DesktopTransformation.main(new String[] { in.getPath(), out.getPath(), "mmap", "docx", "en_US", "0",
                options.getPath() });

        try (XWPFDocument doc = new XWPFDocument(new FileInputStream(new File(out, "plan.docx")))) {
            // The base map already gives 4 pictures, as the first test shows, and the three note
            // images raise that to 7.
            assertEquals(7, doc.getAllPictures().size());
        }
    }

    public static File map(File file) throws Exception {
        // The default note is a paragraph with a bold word and a one-item list, with no extra note
        // data.
        return map(file, "<p>Why it <b>matters</b></p><ul><li>cheap</li></ul>", "");
    }

    /**
     * Central topic, three levels of subtopics, a formatted note, a hyperlink, an icon, a task and a
     * topic image; the note's body and binary parts as given.
     */
    public static File map(File file, String notes, String notesData) throws Exception {
        // Root R (text plan) holds G (Goals, with link, icon and note) over S (Speed) over F
        // (Faster), and T (Tasks, with task and image); each topic's Text element comes after its
        // SubTopics in the XML.
        String root = "<ap:Topic OId=\"R\"><ap:SubTopics>"
                + "<ap:Topic OId=\"G\"><ap:SubTopics><ap:Topic OId=\"S\"><ap:SubTopics><ap:Topic OId=\"F\">"
                + "<ap:Text PlainText=\"Faster\"/></ap:Topic></ap:SubTopics><ap:Text PlainText=\"Speed\"/></ap:Topic>"
                + "</ap:SubTopics><ap:Text PlainText=\"Goals\"/><ap:Hyperlink Url=\"http://example.com/goals\"/>"
                + "<ap:IconsGroup><ap:Icons><ap:Icon IconType=\"urn:prilenex:FlagGreen\"/></ap:Icons></ap:IconsGroup>"
                + "<ap:NotesGroup><ap:NotesXhtmlData><html xmlns=\"http://www.w3.org/1999/xhtml\"><body>"
                + notes + "</body></html></ap:NotesXhtmlData>" + notesData + "</ap:NotesGroup>"
                + "</ap:Topic><ap:Topic OId=\"T\"><ap:Text PlainText=\"Tasks\"/>"
                + "<ap:Task TaskPriority=\"urn:prilenex:Prio1\" Resources=\"Ann\"/><ap:OneImage><ap:Image><ap:ImageData>"
                + "<cor:Uri>mmarch://bin/pic.png</cor:Uri></ap:ImageData></ap:Image></ap:OneImage></ap:Topic>"
                + "</ap:SubTopics><ap:Text PlainText=\"plan\"/></ap:Topic>";
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 40 by 30 RGB image encoded as PNG; every image reference in the map points at
        // this one entry.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.putNextEntry(new ZipEntry("Document.xml"));
            // The ap and cor prefixes are bound on the Map element so the whole document parses as
            // namespaced XML; an empty StyleGroup follows the topic.
            zip.write(("<ap:Map xmlns:ap=\"urn:a\" xmlns:cor=\"urn:c\"><ap:OneTopic>" + root
                    + "</ap:OneTopic><ap:StyleGroup/></ap:Map>").getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("bin/pic.png"));
            zip.write(png.toByteArray());
        }
        return file;
    }
}
