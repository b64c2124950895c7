/*
 * Abstract base for readers that turn a source document into a MindMap. buildMap stores the
 * transformation and callback in fields and then hands off to the subclass's buildMapImpl, which
 * reads them back through the accessors. The remaining methods are DOM helpers for subclasses.
 * getElement follows a slash-separated path of element names, getAllValues joins the text of a
 * subtree, and runThrough reports every node with a given name to a callback.
 */
package com.prilenex.lassen.txs.service.transformer;

import com.prilenex.lassen.txs.model.Transformation;
import com.prilenex.lassen.txs.model.xml.map.MindMap;
import com.prilenex.lassen.txs.util.DocumentXMLCallback;
import com.prilenex.lassen.txs.util.StringUtil;

import java.util.List;

import org.apache.log4j.Logger;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * 
 * <p>
 * Base class for processing source documents for transformations.
 * 
 */
public abstract class BaseTransformationSource
    implements TransformationSource {

    private static Logger logger = Logger.getLogger(BaseTransformationSource.class);

    private Transformation transformation;
    private SourceNotificationCallback callback;

    @Override
    public MindMap buildMap(Transformation transformation, SourceNotificationCallback callback)
        throws Exception {
        // The callback's class name is read before anything is stored, so a null callback throws
        // NullPointerException here and leaves the fields unchanged.
        logger.debug("buildMap(" + transformation + "," + callback.getClass().getName() + ")");
        this.transformation = transformation;
        this.callback = callback;
        // The fields must be set before this call because buildMapImpl reaches the transformation
        // and callback only through getTransformation and getCallback.
        return buildMapImpl();
    }

    public abstract MindMap buildMapImpl()
        throws Exception;

    /**
     * The node itself is returned only when its name equals the whole remaining path; otherwise
     * the first path segment is matched against children. For example, "body" with "div/p" finds
     * the first "div" child and recurses with "p", which then finds that div's first "p" child.
     * Only the first child with a matching name is followed; if its branch has no match, the
     * result is null and later siblings with the same name are not tried.
     */
    public Node getElement(Node element, String xpath) {
        // Follows a simple slash separated path of element names below the given node.
        if (element == null) {
            return null;
        } else if (xpath == null) {
            return null;
        } else if (element.getNodeName().equals(xpath)) {
            return element;
        } else {
            String nextNodeName = xpath;
            int nodePosition = xpath.indexOf("/");
            if (nodePosition > -1) {
                nextNodeName = xpath.substring(0, nodePosition);
            }
            NodeList nl = element.getChildNodes();
            for (int i = 0; i < nl.getLength(); i++) {
                Node n = nl.item(i);
                if (n.getNodeName().equals(nextNodeName)) {
                    // With no slash, nodePosition is -1 and substring(0) passes the same name
                    // again, so the child matches on its own name in the next call.
                    return getElement(n, xpath.substring(nodePosition + 1));
                }
            }
            return null;
        }
    }

    /**
     * Text nodes return their character data; other nodes return their node value when it is
     * non-empty, and "" otherwise (for example elements, whose DOM node value is null).
     */
    public String getValue(Node node) {
        String s = "";
        if (!StringUtil.isEmpty(node.getNodeValue())) {
            s = node.getNodeValue();
        }
        if (node instanceof Text) {
            Text t = (Text) node;
            s = t.getData();
        }
        return s;
    }

    /**
     * Builds the text depth-first, appending the node's own value before each child's text in
     * document order. A child whose name is in the filter is skipped together with its whole
     * subtree, but the starting node is never filtered. A null filter keeps every child, and a
     * null node returns null.
     */
    public String getAllValues(Node node, List<String> xmlElementFilter) {
        if (node == null) {
            return null;
        } else {
            StringBuffer sb = new StringBuffer();
            String s = getValue(node);
            if (!StringUtil.isEmpty(s)) {
                sb.append(s);
            }
            NodeList nl = node.getChildNodes();
            for (int i = 0; i < nl.getLength(); i++) {
                Node n = nl.item(i);
                if ((xmlElementFilter == null)
                    || (xmlElementFilter != null && !xmlElementFilter.contains(n.getNodeName()))) {
                    sb.append(getAllValues(n, xmlElementFilter));
                }
            }
            return sb.toString();
        }
    }

    /**
     * Navigates an XML document fragment looking for a specific xml element using a lambda interface to determine when and
     * what processing can take place.
     * 
     * @param node the xml node to navigate
     * @param xpath the xml node to search for
     * @param callback the lambda to process
     */
    public void runThrough(Node node, String xpath, DocumentXMLCallback callback) {
        // Visits nodes pre-order, and a matching node's children are still searched, so nested
        // elements with the same name are each reported, outer one first. A null or empty name
        // does nothing.
        if (node == null) {
            return;
        } else if (StringUtil.isEmpty(xpath)) {
            return;
        } else if (node.getNodeName().equals(xpath)) {
            callback.elementFound(node);
        }
        NodeList nl = node.getChildNodes();
        for (int i = 0; i < nl.getLength(); i++) {
            runThrough(nl.item(i), xpath, callback);
        }
    }

    //
    // Accessors
    // ------------------------------------------

    public Transformation getTransformation() {
        return transformation;
    }

    public void setTransformation(Transformation transformation) {
        this.transformation = transformation;
    }

    public SourceNotificationCallback getCallback() {
        return callback;
    }

    public void setCallback(SourceNotificationCallback callback) {
        this.callback = callback;
    }

}
