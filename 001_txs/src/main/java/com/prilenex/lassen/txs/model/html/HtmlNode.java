/*
 * A tree node for parsed HTML that holds a name, text, attributes, child nodes and an id matched
 * against SectionPart placeholders. Lookups find a child by tag name or by placeholder id.
 * hasContainerChildren and isStyleNode split children into pure styling tags and real containers,
 * recursing through spans. The attribute and child collections start empty, and several methods
 * recreate them if a setter stored null.
 */
package com.prilenex.lassen.txs.model.html;

import com.prilenex.lassen.txs.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HtmlNode {
    private String nodeName;
    private String nodeText;
    private List<SectionPart> nodeTextSections = new ArrayList<>();
    private String allText;
    private Map<String, String> attributes = new HashMap<>();
    private List<HtmlNode> nodes = new ArrayList<>();
    /**
     * getMatchingChild compares this against a SectionPart's placeholder id.
     */
    private String nodeId;

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public void setAttributes(Map<String, String> attributes) {
        this.attributes = attributes;
    }

    public List<HtmlNode> getNodes() {
        return nodes;
    }

    public void setNodes(List<HtmlNode> nodes) {
        this.nodes = nodes;
    }

    /**
     * A null map left by setAttributes(null) is replaced before the put.
     */
    public void addAttribute(String name, String value) {
        if (this.attributes == null) {
            this.attributes = new HashMap<>();
        }
        this.attributes.put(name, value);
    }

    /**
     * Returns null when the attribute is absent; a null map is replaced with an empty one first.
     */
    public String getAttribute(String name) {
        if (this.attributes == null) {
            this.attributes = new HashMap<>();
        }
        return this.attributes.get(name);
    }

    public String getNodeText() {
        return nodeText;
    }

    public void setNodeText(String nodeText) {
        this.nodeText = nodeText;
    }

    public void addNode(HtmlNode node) {
        if (this.nodes == null) {
            this.nodes = new ArrayList<>();
        }
        this.nodes.add(node);
    }

    public List<SectionPart> getNodeTextSections() {
        return nodeTextSections;
    }

    public void setNodeTextSections(List<SectionPart> nodeTextSections) {
        this.nodeTextSections = nodeTextSections;
    }

    /**
     * Returns the first child node with the matching node name
     *
     * @param nodeName
     * @return
     */
    public HtmlNode getChild(String nodeName) {
        if (this.nodes == null) {
            this.nodes = new ArrayList<>();
        }

        // Returns the first match in list order, ignoring case, so "DIV" finds a "div" child;
        // every child must have a non-null name.
        for (HtmlNode node : this.nodes) {
            if (node.getNodeName().equalsIgnoreCase(nodeName)) {
                return node;
            }
        }
        return null;
    }

    /**
     * Returns the first child node whose node id matches the placeholder id of the section part
     *
     * @param sectionPart
     * @return
     */
    public HtmlNode getMatchingChild(SectionPart sectionPart) {
        if (sectionPart == null || StringUtil.isEmpty(sectionPart.getPlaceHolderId())) {
            return null;
        }

        // The id match is case-sensitive and takes the first hit; every child checked must have a
        // non-null node id.
        for (HtmlNode node : getNodes()) {
            if (node.getNodeId().equals(sectionPart.getPlaceHolderId())) {
                return node;
            }
        }
        return null;
    }

    public boolean hasChildren() {
        return this.nodes != null && this.nodes.size() > 0;
    }

    /**
     * True once any child is not a style node: children [b, p] give true, [b, span holding i] give
     * false, and no children give false.
     */
    public boolean hasContainerChildren() {
        for (HtmlNode node : this.nodes) {
            if (!node.isStyleNode()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only b, span, i and font count, compared case-sensitively, so "B" is treated as a container.
     */
    private boolean isStyleNode() {
        String[] styleTags = new String[]{"b", "span", "i", "font"};
        for (String tag : styleTags) {
            if (tag.equals(getNodeName())) {
                // A span counts as a style node depending on its children
                if ("span".equals(this.getNodeName())) {
                    // Only a span whose children are all style nodes counts as one. A span with no
                    // children counts as a style node.
                    boolean allStyleNodes = true;
                    // The recursion makes a span holding a div a container, while a span nested in
                    // spans of bold text stays a style node.
                    for (HtmlNode child : this.nodes) {
                        allStyleNodes = allStyleNodes && child.isStyleNode();
                    }
                    return allStyleNodes;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return "[" + this.getNodeName() + "=" + this.getNodeText() + ",c:" + this.nodes.size() + "]";
    }

    public String getAllText() {
        return allText;
    }

    public void setAllText(String allText) {
        this.allText = allText;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }
}
