/*
 * Reads a Word .docx package into a MindMap through a MapBuilder. The builder is first initialised
 * with the source file name minus its extension and a list of heading names. Body elements are
 * then fed to it in document order: paragraphs go to callTopic and tables to createTable, and any
 * other body element kind is skipped. The resulting map comes from the builder after the loop.
 */
package com.prilenex.lassen.txs.service.transformer;

import com.prilenex.lassen.txs.model.xml.map.MindMap;
import com.prilenex.lassen.txs.service.transformer.mapbuilder.MapBuilder;
import com.prilenex.lassen.txs.util.StringUtil;

import java.util.List;

import org.apache.log4j.Logger;
import org.apache.poi.xwpf.usermodel.IBodyElement;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * <p>
 * Implementation of transformation source for Word (.docx) documents.
 * 
 */
@Component("documentTransformationSource")
@Scope(value = "prototype")
public class DocumentTransformationSource
    extends OpenOfficeTransformationSource {
    private static Logger logger = Logger.getLogger(DocumentTransformationSource.class);

    /**
     * Heading names handed to the builder at init.
     */
    private String[] headings = new String[]{ "heading", "mmtopic", "mmtitle" };

    /**
     * An instance field, so each prototype-scoped source has its own builder state.
     */
    MapBuilder builder = new MapBuilder();

    @Override
    public MindMap buildOfficeMapImpl()
        throws Exception {
        long ts = System.currentTimeMillis();

        builder.init(StringUtil.getFileNameWithoutExtension(getTransformation().getSourceFileName()), headings);

        // Opens the package already held by the parent class, through getPkg.
        XWPFDocument document = new XWPFDocument(getPkg());

        List<IBodyElement> bodyElements = document.getBodyElements();
        // Document order is kept because each paragraph and table is passed to the builder as it
        // is met.
        for (IBodyElement element : bodyElements) {
            if (element instanceof XWPFParagraph) {
                XWPFParagraph paragraph = (XWPFParagraph) element;
                builder.callTopic(paragraph);
            }
            if (element instanceof XWPFTable) {
                XWPFTable table = (XWPFTable) element;
                builder.createTable(table);
            }
        }

        long te = System.currentTimeMillis();
        logger.debug("Total Time to read the docx::::: " + (te - ts));

        return builder.getMap();
    }

}
