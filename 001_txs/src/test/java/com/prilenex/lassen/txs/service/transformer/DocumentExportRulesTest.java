/*
 * Tests work at two depths. export() runs the full docx path, MapTransformationSource then
 * DocumentTransformationTarget, on the sample archive from DocumentExportTest.map and returns the
 * produced zip, whose XML parts part() reads as text for substring and regex checks. parse() runs
 * only TopicParser over a fixed five-topic tree and records each handler call as a short string,
 * so the effect of each option shows as an ordered list. context() gives both paths the same
 * minimal Spring context: the HTML translator and a message source over the ApplicationResources
 * bundle. Two more tests call HtmlTranslatorImpl directly, one from four threads at once and one
 * with a context class loader limited to a single copied class.
 */
package com.prilenex.lassen.txs.service.transformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prilenex.lassen.txs.model.DocumentExportOption;
import com.prilenex.lassen.txs.model.FileType;
import com.prilenex.lassen.txs.model.Transformation;
import com.prilenex.lassen.txs.model.html.HtmlNode;
import com.prilenex.lassen.txs.model.html.annotated.HtmlElement;
import com.prilenex.lassen.txs.model.html.annotated.ImageData;
import com.prilenex.lassen.txs.model.html.annotated.TextElement;
import com.prilenex.lassen.txs.model.xml.map.Font;
import com.prilenex.lassen.txs.model.xml.map.MindMap;
import com.prilenex.lassen.txs.model.xml.map.Note;
import com.prilenex.lassen.txs.model.xml.map.Task;
import com.prilenex.lassen.txs.model.xml.map.Topic;
import com.prilenex.lassen.txs.service.html.HtmlTranslatorImpl;
import com.prilenex.lassen.txs.service.transformer.topichandler.TopicHandler;
import com.prilenex.lassen.txs.service.transformer.topichandler.TopicParser;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.zip.ZipFile;

import org.apache.poi.openxml4j.opc.StreamHelper;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.beans.MutablePropertyValues;
import org.springframework.context.support.ResourceBundleMessageSource;
import org.springframework.context.support.StaticApplicationContext;

/**
 * The rules of the Word export: heading style per level, numbering choice and limit, contents,
 * header and footer (DocumentTransformationTarget), and what TopicParser hands on (contents, level
 * and indent limits, empty topics).
 */
public class DocumentExportRulesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * A new context on each call with only two beans registered; refresh must come before any bean
     * is fetched.
     */
    private static StaticApplicationContext context() {
        StaticApplicationContext ctx = new StaticApplicationContext();
        ctx.registerSingleton("htmlTranslator", HtmlTranslatorImpl.class);
        ctx.registerSingleton("messageSource", ResourceBundleMessageSource.class,
                new MutablePropertyValues().add("basename", "ApplicationResources"));
        ctx.refresh();
        return ctx;
    }

    /**
     * Numbering up to level 2 and a header containing an ampersand; the other options keep their
     * defaults, which the checks show include a contents table and a number scheme.
     */
    @Test
    public void numberedDocumentWithContentsAndHeader() throws Exception {
        DocumentExportOption options = new DocumentExportOption();
        options.setNumberUntil(2);
        options.setHeaderText("A & B");
        ZipFile docx = export(options);
        String document = part(docx, "word/document.xml");
        // the heading style follows the level, the contents lines too
        assertTrue(document.matches("(?s).*MMTitle.*TOCHeading.*TOC1.*TOC2.*TOC3.*MMTopic1.*MMTopic2.*MMTopic3.*"));
        // a number scheme picks the outline numbering; numbering stops after numberUntil
        assertTrue(part(docx, "word/numbering.xml").contains("<w:lvlText w:val=\"%1.%2.\"/>"));
        String styles = part(docx, "word/styles.xml");
        // With numberUntil 2 the level 2 heading style is expected to be based on MMTopic2Num, and
        // some style on Num.
        assertTrue(styles.contains("<w:basedOn w:val=\"MMTopic2Num\"/>"));
        assertTrue(styles.contains("<w:basedOn w:val=\"Num\"/>"));
        // The header text must reach header.xml XML-escaped, with & written as &amp;.
        assertTrue(part(docx, "word/header.xml").contains(">A &amp; B<"));
    }

    @Test
    public void plainDocumentWithoutContentsOrHeader() throws Exception {
        DocumentExportOption options = new DocumentExportOption();
        // An empty number scheme and no contents; no header text is set either.
        options.setNumberScheme("");
        options.setInsertToc(false);
        ZipFile docx = export(options);
        assertFalse(part(docx, "word/document.xml").contains("TOC"));
        assertFalse(part(docx, "word/numbering.xml").contains("%1.%2."));
        // Without header text the header part still exists and holds one empty run with its space
        // preserved.
        assertTrue(part(docx, "word/header.xml").contains("<w:t xml:space=\"preserve\"></w:t>"));
    }

    @Test
    public void contentsListEveryTopicOnlyWhenAsked() throws Exception {
        DocumentExportOption options = new DocumentExportOption();
        options.setLevel(1);
        // With level 1 only Root and A get headings, yet the contents still list every topic below
        // the root at its own depth: C is three below Root, so it appears as toc3.
        assertEquals("[h0:Root@0, tocStart, toc1:A, toc2:B, toc3:C, toc2:D, tocEnd, h1:A@1]", parse(options));
        options.setInsertToc(false);
        // Turning contents off removes the whole tocStart to tocEnd block and leaves the headings
        // unchanged.
        assertEquals("[h0:Root@0, h1:A@1]", parse(options));
    }

    @Test
    public void levelLimitDropsSubtreesAndIndentStopsAtIndentUntil() throws Exception {
        DocumentExportOption options = new DocumentExportOption();
        options.setInsertToc(false);
        options.setIndentUntil(2);
        // All four levels get headings, but indentation is capped at indentUntil: C at level 3 is
        // rendered with indentation 2.
        assertEquals("[h0:Root@0, h1:A@1, h2:B@2, h3:C@2, h2:D@2]", parse(options));
        options.setLevel(2);
        // Level 2 drops C, the only level 3 topic; D at level 2 stays.
        assertEquals("[h0:Root@0, h1:A@1, h2:B@2, h2:D@2]", parse(options));
    }

    @Test
    public void skipEmptyLeavesOutTopicsThatCanBeSkipped() throws Exception {
        DocumentExportOption options = new DocumentExportOption();
        options.setInsertToc(false);
        // Without skipEmpty every topic is rendered, and here indentation matches the level.
        assertEquals("[h0:Root@0, h1:A@1, h2:B@2, h3:C@3, h2:D@2]", parse(options));
        options.setSkipEmpty(true);
        // D, a leaf with no note, is the only topic dropped: C is also a leaf but has a note, and
        // A and B have children.
        assertEquals("[h0:Root@0, h1:A@1, h2:B@2, h3:C@3]", parse(options));
    }

    @Test
    public void taskDatesStayRightWhenTablesAreBuiltTogether() throws Exception {
        final HtmlTranslatorImpl translator = new HtmlTranslatorImpl();
        final StaticApplicationContext messages = context();
        final Font font = new Font();
        font.setSize(12f);
        // Four threads share one translator and one message context, each rendering its own task
        // 2000 times and collecting every text value in a sorted set.
        ExecutorService pool = Executors.newFixedThreadPool(4);
        List<Future<String>> runs = new ArrayList<Future<String>>();
        for (int t = 0; t < 4; t++) {
            final Task task = new Task();
            // Months count from zero, so thread t gets day 11+t of month t+1 in year 2001+t; for t
            // = 1 that is 12 February 2002.
            task.setTaskStartDate(new GregorianCalendar(2001 + t, t, 11 + t).getTime());
            runs.add(pool.submit(new Callable<String>() {
                public String call() {
                    TreeSet<String> values = new TreeSet<String>();
                    for (int i = 0; i < 2000; i++) {
                        translator.renderTable(task, font, new DocumentExportOption(),
                                Collections.<String, String>emptyMap(), messages, values(values));
                    }
                    // The set drops repeats, so a thread whose date never mixed with another's
                    // returns only its date and the start date label.
                    return values.toString();
                }
            }));
        }
        pool.shutdown();
        for (int t = 0; t < 4; t++) {
            // For t = 1 the expected set is [12/02/2002, Start date: ]; a date from another thread
            // would add a third value and fail the check. Digits sort before S.
            assertEquals("[" + (11 + t) + "/0" + (1 + t) + "/" + (2001 + t) + ", Start date: ]", runs.get(t).get());
        }
    }

    @Test
    public void noteElementsAreKnownWhenTheClassesFolderHasASpace() throws Exception {
        // The folder name contains a space, which toURI().toURL() encodes as %20 in the loader
        // URL.
        File classes = folder.newFolder("my classes");
        File dir = new File(classes, ImageData.class.getPackage().getName().replace('.', '/'));
        dir.mkdirs();
        // Only ImageData.class is copied, under its package directory, so the loader below finds
        // that class and no other class of this project.
        Files.copy(new File(ImageData.class.getResource("ImageData.class").toURI()).toPath(),
                new File(dir, "ImageData.class").toPath());
        HtmlTranslatorImpl translator = new HtmlTranslatorImpl();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        // The parent is null, so only bootstrap classes and this folder are visible through the
        // context loader while afterPropertiesSet runs.
        Thread.currentThread().setContextClassLoader(new URLClassLoader(new URL[] { classes.toURI().toURL() }, null));
        try {
            translator.afterPropertiesSet();
        } finally {
            // Restored in finally so other tests keep the usual context loader.
            Thread.currentThread().setContextClassLoader(loader);
        }
        HtmlNode img = new HtmlNode();
        img.setNodeName("img");
        img.addAttribute("src", "mmarch://bin/pic.png");
        // An img node whose src points into the map archive must still yield one image after that
        // set-up.
        assertEquals(1, translator.renderHtml(img, new MindMap(), values(new ArrayList<String>())).getImages().size());
    }

    /** A handler that keeps the value of each text element it is asked to mark up. */
    private static TopicHandler values(final Collection<String> values) {
        // Only getElementXml records anything: it adds the value of each TextElement and returns
        // empty XML, and every other call is ignored.
        return new TopicHandler() {
            public void tocStart() {}
            public void renderTopicToc(TextElement e, int level) {}
            public void tocEnd() {}
            public void renderTopicHeader(TextElement e, Map<String, ImageData> icons, int level) {}
            public void renderHeader(String data) {}
            public void renderFooter(String data) {}
            public String getElementXml(HtmlElement element) {
                if (element instanceof TextElement) {
                    values.add(((TextElement) element).getElementValue());
                }
                return "";
            }
            public void renderHtmlElement(HtmlElement element) {}
        };
    }

    /**
     * The input is the same sample archive the desktop export test uses, written to plan.mmap in
     * the temporary folder.
     */
    private ZipFile export(DocumentExportOption options) throws Exception {
        File in = DocumentExportTest.map(folder.newFile("plan.mmap"));
        Transformation t = new Transformation();
        t.setInputData(Files.readAllBytes(in.toPath()));
        t.setSourceFileName("plan.mmap");
        t.setFilePath(folder.getRoot().getPath());
        t.setTargetContentType(FileType.DOCUMENT_TYPE);
        t.setOptions(options);
        MindMap map = new MapTransformationSource().buildMap(t, new SourceNotificationCallback() {
            public void sourceUpdated(String message) {}
        });
        // Related topics are built on the map before the target runs, the same order parse() uses.
        map.buildRelatedTopics();
        DocumentTransformationTarget target = new DocumentTransformationTarget();
        target.setApplicationContext(context());
        target.transform(t, map, new TargetNotificationCallback() {
            public void targetUpdated(String message) {}
            public String getTargetSuffix() { return ".docx"; }
        });
        // transform sets the target file path, so it can only be read after that call; the zip
        // stays open for part() to read.
        return new ZipFile(t.getTargetFilePath());
    }

    /**
     * Copies one named entry in full and decodes it as UTF-8.
     */
    private static String part(ZipFile zip, String name) throws Exception {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        StreamHelper.copyStream(zip.getInputStream(zip.getEntry(name)), bytes);
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Root - A - B - C (C with a note), plus an empty leaf D under A; what the handler is asked to render. */
    private static String parse(DocumentExportOption options) throws Exception {
        // The root is named root in lower case, yet the expected calls show Root, so the text
        // reaching the handler is capitalised on the way.
        MindMap map = new MindMap();
        // The tree is root > A > {B > C, D}, with levels root 0, A 1, B and D 2, C 3; only C has a
        // note.
        map.addRoot(topic("root", false, topic("A", false, topic("B", false, topic("C", true)), topic("D", false))));
        map.buildRelatedTopics();
        final List<String> calls = new ArrayList<String>();
        TopicParser parser = new TopicParser();
        parser.setCtx(context());
        parser.parse(map, new TopicHandler() {
            public void tocStart() { calls.add("tocStart"); }
            public void renderTopicToc(TextElement e, int level) { calls.add("toc" + level + ":" + e.getElementValue()); }
            public void tocEnd() { calls.add("tocEnd"); }
            public void renderTopicHeader(TextElement e, Map<String, ImageData> icons, int level) {
                // Each header is logged as h<level>:<value>@<indentation>, so h3:C@2 reads level 3
                // with indentation 2.
                calls.add("h" + level + ":" + e.getElementValue() + "@" + e.getElementStyle().getIndentation());
            }
            public void renderHeader(String data) {}
            public void renderFooter(String data) {}
            public String getElementXml(HtmlElement element) { return ""; }
            public void renderHtmlElement(HtmlElement element) {}
        }, options);
        return calls.toString();
    }

    /**
     * The OID and the real name are both set to the given name; withNote attaches an empty Note,
     * which is enough for the topic not to count as empty.
     */
    private static Topic topic(String name, boolean withNote, Topic... children) {
        Topic topic = new Topic();
        if (withNote) {
            topic.setNotes(new Note());
        }
        topic.setOid(name);
        topic.setTopicRealName(name);
        for (Topic child : children) {
            topic.addTopic(child);
        }
        return topic;
    }
}
