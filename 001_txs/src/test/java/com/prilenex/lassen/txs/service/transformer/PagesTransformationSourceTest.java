/*
 * Builds zipped document packages in memory and checks how PagesTransformationSource turns them
 * into a MindMap. The pages helper writes a fixed stylesheet plus the given paragraphs into one
 * zip entry, gzipping it when the entry name ends in ".gz". The build helper passes those bytes to
 * buildMap with a fixed source file name and no-op messages. The map's shape is checked through
 * ImportTest.outline. Further tests cover a package without an index entry, malformed XML, and
 * Bookmark text joining.
 */
package com.prilenex.lassen.txs.service.transformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.prilenex.lassen.txs.model.Transformation;
import com.prilenex.lassen.txs.model.xml.map.MindMap;
import com.prilenex.lassen.txs.model.xml.pages.Bookmark;
import com.prilenex.lassen.txs.model.xml.pages.DateTime;
import com.prilenex.lassen.txs.model.xml.pages.Span;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.xml.sax.SAXParseException;

public class PagesTransformationSourceTest {

    /** A Pages 09 package: one entry holding index.xml (gzipped when the name ends in .gz). */
    static byte[] pages(String entry, String paragraphs) throws Exception {
        // The stylesheet names styles by sfa:ID for Title, Heading 1 and Body, by sf:ident for
        // Heading 2, and by both for Heading 1, so paragraphs can refer to either kind of id.
        String xml = "<sl:document xmlns:sl='http://developer.apple.com/namespaces/sl'"
                + " xmlns:sf='http://developer.apple.com/namespaces/sf' xmlns:sfa='http://developer.apple.com/namespaces/sfa'>"
                + "<sl:stylesheet><sf:styles><sf:paragraphstyle sfa:ID='t' sf:name='Title'/>"
                + "<sf:paragraphstyle sfa:ID='h1' sf:ident='paragraph-style-32' sf:name='Heading 1'/>"
                + "<sf:paragraphstyle sf:ident='paragraph-style-33' sf:name='Heading 2'/>"
                + "<sf:paragraphstyle sfa:ID='b' sf:name='Body'/></sf:styles></sl:stylesheet>"
                + "<sf:text-storage><sf:text-body><sf:section><sf:layout>" + paragraphs
                + "</sf:layout></sf:section></sf:text-body></sf:text-storage></sl:document>";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(entry));
            // Compressed and plain entries share the code below; only the stream written to
            // differs.
            OutputStream out = entry.endsWith(".gz") ? new GZIPOutputStream(zip) : zip;
            out.write(xml.getBytes("UTF-8"));
            out.flush();
            // finish writes the gzip trailer without closing the zip stream underneath; the
            // try-with-resources then closes the zip, which must happen after the trailer is
            // written.
            if (out != zip) {
                ((GZIPOutputStream) out).finish();
            }
        }
        return bytes.toByteArray();
    }

    private static MindMap build(byte[] input) throws Exception {
        Transformation t = new Transformation();
        // The source file name "plan.pages" matters because the expected outline starts with
        // "plan".
        t.setSourceFileName("plan.pages");
        t.setInputData(input);
        return new PagesTransformationSource().buildMap(t, message -> { });
    }

    @Test
    public void headingStylesMakeTheTreeAndOtherTextMakesNotes() throws Exception {
        // The first paragraph comes before any title, one heading mixes plain text with a span and
        // ghost text, two paragraphs have an unknown style or no style, and one holds only ghost
        // text.
        MindMap map = build(pages("Contents/index.xml.gz", "<sf:p sf:style='b'>Before</sf:p>"
                + "<sf:p sf:style='t'>Plan</sf:p>"
                + "<sf:p sf:style='paragraph-style-32'>One <sf:span>a</sf:span><sf:ghost-text>Type</sf:ghost-text></sf:p>"
                + "<sf:p sf:style='paragraph-style-33'>One.1</sf:p>"
                + "<sf:p sf:style='unknown'>loose</sf:p><sf:p>unstyled</sf:p>"
                + "<sf:p sf:style='b'><sf:ghost-text>only ghost</sf:ghost-text></sf:p>"
                + "<sf:p sf:style='h1'>Two</sf:p>"));

        // Style ids (sfa:ID or sf:ident) name the style; the digit in a heading name is its depth,
        // a title sits at depth 0 under the file name; ghost text never counts.
        assertEquals("plan{Before}(Plan(One a(One.1{loose}{unstyled}) Two))", ImportTest.outline(map));
    }

    @Test
    public void missingOrMalformedIndex() throws Exception {
        // The only entry is named other.xml, so the source finds no index and returns null instead
        // of throwing.
        assertNull(build(pages("other.xml", "")));

        try {
            // The sf:p is never closed before sf:layout ends, so parsing fails.
            build(pages("index.xml", "<sf:p>unclosed</sf:layout>"));
            fail();
        } catch (SAXParseException e) {
            // The exact text comes from the XML parser the JDK supplies, so the expected message
            // depends on that parser and its message language.
            assertEquals("The element type \"sf:p\" must be terminated by the matching end-tag \"</sf:p>\".",
                    e.getMessage());
        }
    }

    @Test
    public void bookmarkTextSkipsPartsWithoutValue() {
        // Only the bookmark's own value is set; the DateTime and the Span are left empty.
        Bookmark bookmark = new Bookmark();
        bookmark.setValue("A");
        bookmark.setDateTime(new DateTime());
        bookmark.getSpans().add(new Span());

        // The empty parts add nothing, not even a separator, to the joined text.
        assertEquals("A", bookmark.getAllText());
    }
}
