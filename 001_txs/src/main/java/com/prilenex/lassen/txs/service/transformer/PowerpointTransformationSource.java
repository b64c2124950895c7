package com.prilenex.lassen.txs.service.transformer;

import com.prilenex.lassen.txs.model.xml.map.MindMap;
import com.prilenex.lassen.txs.service.transformer.mapbuilder.MapBuilder;
import com.prilenex.lassen.txs.util.StringUtil;

import java.util.Arrays;
import java.util.List;

import org.apache.poi.sl.usermodel.Placeholder;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFShape;
import org.apache.poi.xslf.usermodel.XSLFSlide;
import org.apache.poi.xslf.usermodel.XSLFTextParagraph;
import org.apache.poi.xslf.usermodel.XSLFTextShape;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * <p>
 * Implementation of transformation source for PowerPoint (.pptx) decks: each slide title becomes a
 * topic under the central topic, the slide's other paragraphs its subtopics (deeper by their
 * indent level).
 * 
 */
@Component("powerpointTransformationSource")
@Scope(value = "prototype")
public class PowerpointTransformationSource
    extends OpenOfficeTransformationSource {

    /** A slide's title stands in its title placeholder, plain or centred (a title slide). */
    private static final List<Placeholder> TITLES = Arrays.asList(Placeholder.TITLE, Placeholder.CENTERED_TITLE);

    /** The title is read above; footer, slide number and date are no body text. */
    private static final List<Placeholder> SKIPPED = Arrays.asList(Placeholder.TITLE, Placeholder.CENTERED_TITLE,
            Placeholder.FOOTER, Placeholder.SLIDE_NUMBER, Placeholder.DATETIME);

    MapBuilder builder = new MapBuilder();

    @Override
    public MindMap buildOfficeMapImpl()
        throws Exception {
        builder.init(StringUtil.getFileNameWithoutExtension(getTransformation().getSourceFileName()),
                new String[]{ "heading" });

        XMLSlideShow slideShow = new XMLSlideShow(getPkg());

        for (XSLFSlide slide : slideShow.getSlides()) {
            for (XSLFShape shape : slide.getShapes()) {
                if (shape instanceof XSLFTextShape && TITLES.contains(shape.getPlaceholder())) {
                    builder.callTopic(((XSLFTextShape) shape).getText(), "heading1");
                }
            }

            for (XSLFShape shape : slide.getShapes()) {
                if (shape instanceof XSLFTextShape && !SKIPPED.contains(shape.getPlaceholder())) {
                    for (XSLFTextParagraph paragraph : ((XSLFTextShape) shape).getTextParagraphs()) {
                        builder.callTopic(paragraph.getText(), "heading" + (2 + paragraph.getIndentLevel()));
                    }
                }
            }
        }

        return builder.getMap();
    }

}
