/*
 * These tests build small Word documents in memory with Apache POI and run each one through
 * DocumentTransformationSource.buildMap. They then check the MindMap that comes back. build() does
 * the byte round trip, paragraph() adds a one-run paragraph with a style, and text() turns a
 * topic's text into font markup for comparison. One test checks how heading styles nest topics,
 * and the other checks that run formatting wins over style formatting.
 */
package com.prilenex.lassen.txs.service.transformer.mapbuilder;

import static org.junit.Assert.assertEquals;

import com.prilenex.lassen.txs.model.Transformation;
import com.prilenex.lassen.txs.model.xml.map.MindMap;
import com.prilenex.lassen.txs.model.xml.map.OneTopic;
import com.prilenex.lassen.txs.model.xml.map.Topic;
import com.prilenex.lassen.txs.service.transformer.DocumentTransformationSource;
import com.prilenex.lassen.txs.service.transformer.ImportTest;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.apache.poi.xwpf.usermodel.UnderlinePatterns;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.poi.xwpf.usermodel.XWPFStyle;
import org.junit.Test;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTStyle;

/**
 * How MapBuilder turns a Word document's paragraphs (handed over by DocumentTransformationSource)
 * into topics.
 */
public class MapBuilderTest {

    private static MindMap build(XWPFDocument doc) throws Exception {
        // The document is written out to bytes because buildMap reads the input data of a
        // Transformation, not a POI object.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        doc.write(bytes);
        Transformation t = new Transformation();
        // The expected outline begins with "doc", which matches this file name without its
        // extension.
        t.setSourceFileName("doc.docx");
        t.setInputData(bytes.toByteArray());
        // Progress messages are dropped by the empty callback.
        return new DocumentTransformationSource().buildMap(t, message -> { });
    }

    /**
     * The run is returned so that callers can change its formatting or add further runs to the
     * same paragraph.
     */
    private static XWPFRun paragraph(XWPFDocument doc, String style, String text) {
        XWPFParagraph p = doc.createParagraph();
        p.setStyle(style);
        XWPFRun run = p.createRun();
        run.setText(text);
        return run;
    }

    @Test
    public void headingLevelsGiveTopicDepth() throws Exception {
        XWPFDocument doc = new XWPFDocument();
        // This paragraph has no style and comes before any heading, so it becomes body text of the
        // central topic.
        paragraph(doc, null, "Preface");
        paragraph(doc, "Heading1", "A");
        paragraph(doc, "Heading2", "B");
        // The expected outline treats this style as level 3, so C nests under B.
        paragraph(doc, "MMTopic3", "C");
        paragraph(doc, "Normal", "text of C");
        paragraph(doc, "Heading2", "D");
        paragraph(doc, "Heading1", "E");
        // A level-3 heading right after a level-1 heading still becomes a direct child of E, even
        // though level 2 is skipped.
        paragraph(doc, "Heading3", "F");

        // Body text goes to the latest topic (the central one before any heading); a shallower
        // heading climbs back to the topic of the level above it.
        assertEquals("doc{Preface}(A(B(C{text of C}) D) E(F))", ImportTest.outline(build(doc)));
    }

    @Test
    public void runFormattingOverridesHeadingStyle() throws Exception {
        XWPFDocument doc = new XWPFDocument();
        // This defines the Heading1 style with bold set, so a run under it that has no formatting
        // of its own is expected to come out bold.
        CTStyle bold = CTStyle.Factory.newInstance();
        bold.setStyleId("Heading1");
        bold.addNewRPr().addNewB();
        doc.createStyles().addStyle(new XWPFStyle(bold));

        paragraph(doc, "Heading1", "Styled");
        XWPFRun plain = paragraph(doc, "Heading1", "Plain");
        // Clearing bold on the run overrides the bold style, so the expected font has Bold false
        // and Italic true.
        plain.setBold(false);
        plain.setItalic(true);
        XWPFRun first = paragraph(doc, "Heading2", "ab");
        first.setBold(true);
        // The second run goes into the same paragraph, so the topic text is "abcde". The expected
        // ranges are therefore Index 0 Length 2 for "ab" and Index 2 Length 3 for "cde".
        XWPFRun second = first.getParagraph().createRun();
        second.setText("cde");
        second.setUnderline(UnderlinePatterns.SINGLE);

        // Index 0 is "Styled" and index 1 is "Plain"; the Heading2 paragraph nests under "Plain".
        List<Topic> topics = build(doc).getOneTopic().getTopic().getSubTopics().getTopics();
        assertEquals("<ap:Font Bold=\"true\" Italic=\"false\" Underline=\"false\" Strikethrough=\"false\"/>",
                text(topics.get(0)));
        assertEquals("<ap:Font Bold=\"false\" Italic=\"true\" Underline=\"false\" Strikethrough=\"false\"/>",
                text(topics.get(1)));
        // Several runs give one font range each.
        assertEquals("<ap:Font/><ap:FontRange Bold=\"true\" Italic=\"false\" Underline=\"false\" Strikethrough=\"false\""
                + " Index=\"0\" Length=\"2\"/><ap:FontRange Bold=\"false\" Italic=\"false\" Underline=\"true\""
                + " Strikethrough=\"false\" Index=\"2\" Length=\"3\"/>",
                text(topics.get(1).getSubTopics().getTopics().get(0)));
    }

    /** The fonts written for the topic's text. */
    private static String text(Topic topic) {
        XStream xstream = new XStream(new DomDriver());
        xstream.processAnnotations(OneTopic.class);
        // The regex removes the opening ap:Text tag with its attributes, the closing tag, and each
        // newline with its indentation, leaving only the font elements.
        return xstream.toXML(topic.getText()).replaceAll("(?s)^<ap:Text[^>]*>|</ap:Text>$|\\n\\s*", "");
    }
}
