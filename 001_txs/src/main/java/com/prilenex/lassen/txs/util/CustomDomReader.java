package com.prilenex.lassen.txs.util;

import com.prilenex.lassen.txs.model.html.SectionPart;
import com.thoughtworks.xstream.io.xml.DomReader;
import com.thoughtworks.xstream.io.xml.XmlFriendlyReplacer;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * DOM reader that also exposes an element's mixed content: its text pieces and child elements in
 * document order, each child known by a node id that is stable for this reader.
 */
public class CustomDomReader extends DomReader {

    private final Map<Node, String> nodeIds = new IdentityHashMap<Node, String>();

    public CustomDomReader(Document document, XmlFriendlyReplacer replacer) {
        super(document, replacer);
    }

    /**
     * Text (and CDATA) children become text parts, child elements placeholders holding their node
     * id; comments, other nodes and indentation (blank text with a line break, as the map is
     * written pretty-printed) are skipped.
     */
    public List<SectionPart> getValueInParts() {
        List<SectionPart> parts = new ArrayList<SectionPart>();
        NodeList children = ((Element) getCurrent()).getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child instanceof Text) {
                String data = ((Text) child).getData();
                if (!data.trim().isEmpty() || data.indexOf('\n') < 0) {
                    parts.add(new SectionPart(data, null));
                }
            } else if (child instanceof Element) {
                parts.add(new SectionPart(null, getNodeId(child)));
            }
        }
        return parts;
    }

    /**
     * All text of the current element and its descendants.
     */
    public String getRawText() {
        return ((Element) getCurrent()).getTextContent();
    }

    public String getNodeId() {
        return getNodeId((Node) getCurrent());
    }

    private String getNodeId(Node node) {
        String id = nodeIds.get(node);
        if (id == null) {
            id = "node" + nodeIds.size();
            nodeIds.put(node, id);
        }
        return id;
    }
}
