/*
 * Round-trips mind maps through the .mmap package format. The write helper builds a package with
 * MapTransformationTarget in a temporary folder and returns its bytes. The read helper feeds those
 * bytes back into MapTransformationSource, and MapTextExtractor reads the same bytes as a stream.
 * Some tests skip the writer and zip a Document.xml by hand with mmap, so that exact attributes
 * and image entries can be set. The remaining tests cover smaller parts the package code relies
 * on: the XStream integer and date converters, HtmlNode container detection, and the capture of
 * unmapped elements on Topic.
 */
package com.prilenex.lassen.txs.service.transformer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.prilenex.lassen.txs.model.Transformation;
import com.prilenex.lassen.txs.model.converters.xstream.CleanIntConverter;
import com.prilenex.lassen.txs.model.converters.xstream.DateTimeConverter;
import com.prilenex.lassen.txs.model.html.HtmlNode;
import com.prilenex.lassen.txs.model.html.annotated.ImageData;
import com.prilenex.lassen.txs.model.xml.map.Connection;
import com.prilenex.lassen.txs.model.xml.map.ConnectionGroup;
import com.prilenex.lassen.txs.model.xml.map.MindMap;
import com.prilenex.lassen.txs.model.xml.map.ObjectReference;
import com.prilenex.lassen.txs.model.xml.map.Relationship;
import com.prilenex.lassen.txs.model.xml.map.Topic;
import com.prilenex.lassen.txs.util.ConvertUtil;
import com.thoughtworks.xstream.XStream;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A map written by MapTransformationTarget, read back by MapTransformationSource and by
 * MapTextExtractor.
 */
public class MapPackageTest {

    /**
     * Gives each test a fresh directory, so the out.mmap written by write never collides between
     * tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Runs the real target and returns the bytes it leaves on the Transformation rather than
     * reading the file back from the folder.
     */
    private byte[] write(MindMap map) throws Exception {
        Transformation t = new Transformation();
        t.setFilePath(folder.getRoot().getAbsolutePath());
        t.setTargetFileName("out.mmap");
        // The callback ignores progress messages and reports ".mmap" as the suffix the target asks
        // for.
        new MapTransformationTarget().transform(t, map, new TargetNotificationCallback() {
            public void targetUpdated(String message) {
            }

            public String getTargetSuffix() {
                return ".mmap";
            }
        });
        return t.getOutputData();
    }

    /**
     * Only the input bytes are set on the Transformation; the message callback is a no-op lambda.
     */
    private MindMap read(byte[] mmap) throws Exception {
        Transformation t = new Transformation();
        t.setInputData(mmap);
        return new MapTransformationSource().buildMap(t, message -> { });
    }

    /**
     * The root gets the "MMTitle" style and the given topics become its direct children, in
     * argument order.
     */
    private static MindMap map(String rootText, Topic... children) {
        MindMap map = new MindMap();
        Topic root = Topic.buildTopic(rootText, "MMTitle");
        for (Topic child : children) {
            root.addTopic(child);
        }
        map.addRoot(root);
        return map;
    }

    @Test
    public void extractTextWritesAllTextAndReturnsCentralTopic() throws Exception {
        byte[] mmap = write(map("Budget", Topic.buildTopic("Costs", "heading1")));
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        // The return value is only the central topic's text, while the stream receives every
        // topic's text.
        assertEquals("Budget", new MapTextExtractor().extractText(new ByteArrayInputStream(mmap), out));
        // Whitespace is collapsed before comparing, so only the order of the texts is checked, not
        // how the extractor separates them.
        assertEquals("Budget Costs", out.toString("UTF-8").replaceAll("\\s+", " ").trim());
    }

    @Test
    public void extractTextOfEmptyCentralTopicIsBlank() throws Exception {
        byte[] mmap = write(map(""));

        // An empty central topic text comes back as the word "blank" instead of an empty string.
        assertEquals("blank", new MapTextExtractor().extractText(new ByteArrayInputStream(mmap), new ByteArrayOutputStream()));
    }

    @Test
    public void packageWithoutDocumentXml() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        ZipOutputStream zos = new ZipOutputStream(zip);
        // The package's only entry is a binary file, so it has no Document.xml at all.
        zos.putNextEntry(new ZipEntry("bin/a.bin"));
        zos.write(1);
        zos.close();

        // the extractor logs and gives "", the source throws
        assertEquals("", new MapTextExtractor().extractText(new ByteArrayInputStream(zip.toByteArray()), new ByteArrayOutputStream()));
        try {
            read(zip.toByteArray());
            fail();
        } catch (NullPointerException e) {
            // The source signals the missing entry with a NullPointerException whose message names
            // Document.xml.
            assertTrue(e.getMessage().contains("no Document.xml"));
        }
    }

    @Test
    public void readBackGivesSameTopicsRelationshipAndBinaryData() throws Exception {
        Topic costs = Topic.buildTopic("Costs", "heading1");
        Topic rent = Topic.buildTopic("Rent", "heading2");
        costs.addTopic(rent);
        Topic income = Topic.buildTopic("Income", "heading1");
        // The tree is root, then Costs with child Rent, then Income, so Rent sits two levels down
        // under the first child.
        MindMap map = map("budget", costs, income);
        Relationship rel = new Relationship();
        // Each group holds one connection to one topic; a relationship made of the Rent group and
        // the Income group links those two topics.
        rel.addConnectionGroup(group(rent));
        rel.addConnectionGroup(group(income));
        map.addRelationships(rel);
        // Binary data is stored under the bare entry name "bin/a.bin".
        map.getBinaryData().put("bin/a.bin", new byte[] { 1, 2, 3 });

        MindMap back = read(write(map));
        // Related topics are resolved only by this call, so the relationship check below depends
        // on it running after read.
        back.buildRelatedTopics();

        Topic root = back.getRoot();
        // The root was written as lower-case "budget" but is expected back capitalised.
        assertEquals("Budget", root.getTopicName());
        assertEquals("[[Costs] level [1], [Income] level [1]]", root.getChildren().toString());
        Topic backRent = root.getChildren().get(0).getChildren().get(0);
        assertEquals("Rent", backRent.getTopicName());
        // Rent's first related topic is matched by oid, which shows the oids survive the write and
        // read.
        assertEquals(income.getOid(), backRent.getRelatedTopics().get(0).getOid());
        assertArrayEquals(new byte[] { 1, 2, 3 }, back.getBinaryData("mmarch://bin/a.bin"));
    }

    /**
     * Nests the topic's oid in an ObjectReference, then a Connection, then a single-connection
     * ConnectionGroup.
     */
    private static ConnectionGroup group(Topic topic) {
        ObjectReference ref = new ObjectReference();
        ref.setOidRef(topic.getOid());
        Connection connection = new Connection();
        connection.setObjectReference(ref);
        ConnectionGroup group = new ConnectionGroup();
        group.addConnections(connection);
        return group;
    }

    /**
     * Builds a minimal package by hand: a Document.xml whose single OneTopic wraps topicXml, plus
     * a bin/pic.png entry with the given bytes.
     */
    private static byte[] mmap(String topicXml, byte[] png) throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        ZipOutputStream zos = new ZipOutputStream(zip);
        zos.putNextEntry(new ZipEntry("Document.xml"));
        zos.write(("<ap:Map xmlns:ap=\"urn:a\" xmlns:cor=\"urn:c\"><ap:OneTopic>" + topicXml
                + "</ap:OneTopic></ap:Map>").getBytes("UTF-8"));
        zos.putNextEntry(new ZipEntry("bin/pic.png"));
        zos.write(png);
        zos.close();
        return zip.toByteArray();
    }

    @Test
    public void attributesLeftOutOfTheXmlReadAsZero() throws Exception {
        // The topic carries only an OId and a text, with no index, width, hidden or margin
        // attributes, and no image bytes are supplied.
        Topic root = read(mmap("<ap:Topic OId=\"R\"><ap:Text PlainText=\"plan\"/></ap:Topic>", new byte[0])).getRoot();

        assertEquals(0, root.getIndex());
        // The third argument is the delta for the floating-point comparison.
        assertEquals(0, root.getWidth(), 0);
        assertFalse(root.isHidden());
        assertEquals(0, root.getMargin(), 0);
    }

    @Test
    public void declaredImageSizeKeepsWidthAndHeightApart() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The real PNG is 40 by 30, while the XML below declares 80 by 30.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        MindMap map = read(mmap("<ap:Topic OId=\"R\"><ap:Text PlainText=\"plan\"/><ap:OneImage><ap:Image><ap:ImageData>"
                + "<cor:Uri>mmarch://bin/pic.png</cor:Uri></ap:ImageData><ap:ImageSize Width=\"80\" Height=\"30\"/>"
                + "</ap:Image></ap:OneImage></ap:Topic>", png.toByteArray()));
        map.buildRelatedTopics();

        ImageData image = map.getRoot().getTopicImage();
        // 80 can only come from the declared Width attribute, since the image file is 40 wide;
        // with the two declared values different, a copy of one into the other would fail one of
        // these checks.
        assertEquals(80, image.getWidth());
        assertEquals(30, image.getHeight());
    }

    @Test
    public void cleanIntConverterReadsIntegersAndLeavesDates() {
        XStream xstream = new XStream();
        xstream.registerConverter(new CleanIntConverter());

        // "12.75" reads as 12, so the fraction is dropped rather than rounded.
        assertEquals(12, xstream.fromXML("<int>12.75</int>"));
        // Dates still use XStream's default format, so registering the integer converter leaves
        // other types alone.
        assertEquals("<date>1970-01-01 00:00:00.0 UTC</date>", xstream.toXML(new Date(0)));
    }

    @Test
    public void dateTimeConverterSharedByThreads() throws Exception {
        final XStream xstream = new XStream();
        xstream.registerConverter(new DateTimeConverter());
        // Two distinct dates, so a value parsed on one thread and formatted on another would show
        // up as a mismatch.
        final String[] dates = { "<date>2001-02-03T04:05:06.7</date>", "<date>2019-11-12T13:14:15.16</date>" };
        ExecutorService pool = Executors.newFixedThreadPool(4);
        List<Future<Object>> results = new ArrayList<Future<Object>>();
        // 4000 round trips on four pool threads all share one converter instance; i % 2 picks the
        // date for each task.
        for (int i = 0; i < 4000; i++) {
            final String xml = dates[i % 2];
            results.add(pool.submit(() -> xstream.toXML(xstream.fromXML(xml))));
        }
        pool.shutdown();
        // Results are checked by index, so dates[i % 2] is the exact input of task i.
        for (int i = 0; i < results.size(); i++) {
            assertEquals(dates[i % 2], results.get(i).get());
        }
    }

    @Test
    public void spanWithDivBeforeBoldIsAContainer() {
        // Inside the span a div comes before a b element.
        HtmlNode span = node("span", node("div"), node("b"));

        // The check is made on the span's parent html node, whose only child is the span.
        assertTrue(node("html", span).hasContainerChildren());
    }

    private static HtmlNode node(String name, HtmlNode... children) {
        HtmlNode node = new HtmlNode();
        node.setNodeName(name);
        for (HtmlNode child : children) {
            node.addNode(child);
        }
        return node;
    }

    @Test
    public void unmappedElementIsKeptAsWellFormedXml() {
        // Uses the project's XStream setup, with only the Topic annotations processed.
        XStream xstream = ConvertUtil.getXStream();
        xstream.processAnnotations(Topic.class);
        // ap:Extra has no mapping on Topic, and both its attribute and its text contain escaped
        // quotes, ampersands or angle brackets.
        Topic topic = (Topic) xstream.fromXML("<ap:Topic xmlns:ap='urn:a'><ap:Extra Note='&quot;a&quot;'>b &amp; &lt;c&gt;</ap:Extra></ap:Topic>");

        // The kept string re-escapes the entities and has a space before the closing ">" of the
        // start tag.
        assertEquals("<ap:Extra Note=\"&quot;a&quot;\" >b &amp; &lt;c&gt;</ap:Extra>", topic.getMissingElementsMapping().get(0));
    }
}
