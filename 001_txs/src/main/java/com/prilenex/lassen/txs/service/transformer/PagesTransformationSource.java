/*
 * Builds a mind map from the "index.xml" document that StreamUtil.getIndexDoc pulls from the input
 * data, and returns null when it finds none. The document is parsed into a DOM and walked twice
 * with runThrough, and each matching element comes back through elementFound. The first walk
 * records paragraph styles by id. The second passes the text of each non-empty paragraph, with its
 * resolved style name, to a MapBuilder that was initialised with the file name and the heading
 * names.
 */
package com.prilenex.lassen.txs.service.transformer;

import com.prilenex.lassen.txs.model.xml.map.MindMap;
import com.prilenex.lassen.txs.service.transformer.mapbuilder.MapBuilder;
import com.prilenex.lassen.txs.util.DocumentXMLCallback;
import com.prilenex.lassen.txs.util.StreamUtil;
import com.prilenex.lassen.txs.util.StringUtil;
import com.sun.org.apache.xerces.internal.impl.io.MalformedByteSequenceException;
import com.sun.org.apache.xerces.internal.parsers.DOMParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

@Component ("pagesTransformationSource")
@Scope ("prototype")
public class PagesTransformationSource extends BaseTransformationSource implements DocumentXMLCallback {

    private static Logger logger = LogManager.getLogger(PagesTransformationSource.class);
    List<String>        fieldsToInclude = new ArrayList<String>();
    // Names handed to builder.init together with the map title.
    private String[] headings = {"title", "heading", "sub-heading", "subheading", "topic", "masthead", "headline"};
    // Maps both the sfa:ID and the sf:ident of each paragraph style to its sf:name, so a
    // paragraph's sf:style value can be resolved through either key.
    Map<String, String> styleMap    = new HashMap<String, String>();
    // Element names whose text is left out when a paragraph's text is collected.
    List<String>        dontUse     = new ArrayList<String>();

    // Prototype scope gives a new bean on each lookup, so the builder and the maps start empty
    // each time the bean is obtained.
    MapBuilder          builder     = new MapBuilder();

    @Override
    public MindMap buildMapImpl() throws Exception {
        InputStream indexDoc = StreamUtil.getIndexDoc(getTransformation().getInputData(), "index.xml");
        if (indexDoc != null) {
            return buildMapImpl(indexDoc, getTransformation().getSourceFileName());
        }
        return null;
    }

    private MindMap buildMapImpl(InputStream input, String fileName) throws Exception {
        DOMParser domParser = new DOMParser();
        // Do not resolve external entities or DTDs from the uploaded document
        domParser.setFeature("http://xml.org/sax/features/external-general-entities", false);
        domParser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        domParser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);

        InputSource source = new InputSource(input);
        source.setEncoding("UTF8");

        // A malformed byte sequence is logged and not rethrown, and the method carries on with
        // whatever getDocument returns.
        try {
            domParser.parse(source);
        } catch (MalformedByteSequenceException e) {
            logger.error("Error in parsing doc", e);
        }
        Document doc = domParser.getDocument();

        dontUse.add("sf:ghost-text");

        builder.init(StringUtil.getFileNameWithoutExtension(fileName), headings);
        // Find styles defined in the document :
        runThrough(doc, "sf:paragraphstyle", this);
        // Styles must be collected before paragraphs so the styleMap lookups can succeed; a
        // paragraph whose style was never seen reaches the builder with a null style.
        runThrough(doc, "sf:p", this);

        return builder.getMap();
    }

    @Override
    public void elementFound(Node aNode) {

        // Each callback handles either a paragraph style or a paragraph, chosen by node name.
        if ("sf:paragraphstyle".equals(aNode.getNodeName())) {
            Element element = (Element) aNode;
            String styleName = element.getAttribute("sf:name");
            String ident= element.getAttribute("sf:ident");
            String sfaId = element.getAttribute("sfa:ID");

            // When both attributes are set, both keys map to the same style name.
            if (!StringUtil.isEmpty(sfaId)) {
                styleMap.put(sfaId, styleName);
            }
            if (!StringUtil.isEmpty(ident)) {
                styleMap.put(ident, styleName);
            }
        }
        if ("sf:p".equals(aNode.getNodeName())) {
            Element element = (Element) aNode;
            String styleName = element.getAttribute("sf:style");
            String paragraphText = getAllValues(element,dontUse);
            // Paragraphs with empty text produce no topic.
            if (!StringUtil.isEmpty(paragraphText)) {
                String style = styleMap.get(styleName);
                builder.callTopic(paragraphText, style);
            }
        }
    }
}
