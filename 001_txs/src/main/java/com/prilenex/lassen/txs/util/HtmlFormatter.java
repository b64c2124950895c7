/*
 * Rewrites an HTML DOM tree in place so that it renders more like plain text. wrapText walks
 * elements recursively and replaces each non-blank text node with a nobr element marked
 * data-wrapped="true", holding the same text with its line breaks flattened, unless the text
 * already sits in nobr or an inline formatting tag. addListMarkers walks the tree depth-first and
 * puts a bullet or an ordered marker before the first visible text of each li. Ordered markers
 * come from per-ol counters kept in a map that is shared across the recursion. The two public
 * methods do not depend on each other, and the private helpers handle log descriptions, style
 * parsing and numeral formatting.
 */
package com.prilenex.lassen.txs.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

class HtmlFormatter {
    private static Logger logger = LogManager.getLogger(HtmlFormatter.class);

    /** Process the root document: wrap plain text under the root in <nobr> */
    public static void wrapText(Node root) {
        
    	// Only text and element nodes are handled; any other node type, including a Document node
    	// passed as root, returns with the tree unchanged.
    	short type = root.getNodeType();
    	if (type == Node.TEXT_NODE) {
    		String text = root.getTextContent();
    		// skip if empty
        	if (text.trim().isEmpty()) {
        		return;
        	}				    		
        	Node parent = root.getParentNode();
			// A text node without an element parent is not wrapped.
			if (parent != null && parent.getNodeType() == Node.ELEMENT_NODE) {
				Element parentElem = (Element) parent;
				String parentTag = parentElem.getTagName().toLowerCase();
				
		        // Text already inside nobr, b, i, u, s or strike stays where it is; the tag was
		        // lowercased, so uppercase tags match too.
		        if ("nobr".equals(parentTag) || 
		            "b".equals(parentTag) || 
		            "i".equals(parentTag) || 
		            "u".equals(parentTag) || 
		            "s".equals(parentTag) || 
		            "strike".equals(parentTag) ) {
		            logger.debug("Skipping wrapping for text node (parent <" + parentTag + ">): " + describeNode(root));
		            return;
		        }

				// Each run of CR and LF characters becomes one space, so "a\r\n\nb" gives "a b".
				text = text.replaceAll("[\r\n]+", " ");
				Document doc = root.getOwnerDocument();
				Element nobr = doc.createElement("nobr");
				nobr.setAttribute("data-wrapped", "true");
				// check previous sibling for inline formatting element, trim leading space if needed
				Node previous = root.getPreviousSibling();
				// After an inline formatting sibling, only one leading space is dropped: "\nfoo"
				// following a b element becomes " foo" and then "foo", while two leading spaces
				// leave one.
				if (previous != null && isInlineFormattingElement(previous)) {
				    if (text.startsWith(" ")) {
				        text = text.substring(1);
				        logger.debug("Trimmed leading space after inline format element");
				    }
				}
				Text textNode = doc.createTextNode(text);
				nobr.appendChild(textNode);
				// The original node is replaced by the wrapper, which holds a fresh text node, so
				// any reference to the old node no longer points into the tree.
				parentElem.replaceChild(nobr, root);
				logger.debug("Wrapped text: \"" 
	                    + textNode.getTextContent() 
	                    + "\" in parent <" 
	                    + parentElem.getTagName() + ">");
			}
    	} else if (type == Node.ELEMENT_NODE) { 		
        	// Children are copied to a fixed list first because a NodeList is live and reflects
        	// the replaceChild calls made while recursing.
        	NodeList children = root.getChildNodes();
        	List<Node> childList = new ArrayList<Node>();
        	for (int i = 0; i < children.getLength(); i++) {
        		childList.add(children.item(i));
        	}
    	
    		for (Node child : childList) {
    			wrapText(child);
    		}
    		
    	} 
                
    }


    /**
     * Add plain text markers for list items based
     * on their parent's style.  Uses a bullet for ul items.
     */
    public static void addListMarkers(Node root) {
    	// Each call builds a new map keyed by ol node, so separate calls never share numbering.
    	Map<Node, Integer> listCounters = new HashMap<Node, Integer>();
        enumerateListItems(root, 0, listCounters);
    }
    
    /** Describe a node for logging */
    private static String describeNode(Node node) {
        String type;
        switch (node.getNodeType()) {
            case Node.ELEMENT_NODE: 
                type = "ELEMENT"; 
                break;
            case Node.TEXT_NODE:
                type = "TEXT";
                break;
            default:
                type = "OTHER";
        }
        // For an element this is all descendant text joined together; only LF is escaped, and the
        // result is cut to 60 characters plus "..." for log lines.
        String content = node.getTextContent();
        content = content.replace("\n", "\\n").trim();
        if (content.length() > 60) {
        	content = content.substring(0, 60) + "...";
        }
        return "[" + type + "] \"" + content + "\"";
    }

    // Helper: check for inline formatting tags
    private static boolean isInlineFormattingElement(Node node) {
        // Unlike the parent check in wrapText, nobr does not count here.
        if (node == null || node.getNodeType() != Node.ELEMENT_NODE) return false;
        String tag = node.getNodeName().toLowerCase();
        return "b".equals(tag) || "i".equals(tag) || "u".equals(tag) || "s".equals(tag) || "strike".equals(tag);
    }
    

    private static void enumerateListItems(Node node, int depth, Map<Node,Integer> listCounters) {
    	if (node == null) {
    		return;
    	}  	
    	
        // Entering an ol sets its counter to 1 before any of its items are seen, so every list
        // starts numbering at 1.
        if ("ol".equalsIgnoreCase(node.getNodeName())) {
            // Start fresh counter for each <ol>
            listCounters.put(node, 1);
        }
    	
        if ("li".equalsIgnoreCase(node.getNodeName())) {
        	// The nearest ul or ol ancestor is used, not only the direct parent, so an li inside a
        	// wrapper element still gets a marker.
        	Node parent = findListParent(node);
        	
        	if (parent != null) {
	        	// Get the text node under <li>, if exists
	            Node textNode = findFirstTextNode(node);
	            if (textNode != null) {
	                String text = textNode.getNodeValue() != null ? textNode.getNodeValue().trim() : "";
	                
	                if ("ol".equalsIgnoreCase(parent.getNodeName())) {
	                	String listStyleType = getListStyleType(parent);
	                    // Get and increment the counter for this ol
	                    Integer stored = listCounters.get(parent);
	                    // Falls back to 1 if the map has no entry for this list.
	                    int counter = stored == null ? 1 : stored.intValue();
	                    // The third item of an ol styled "list-style-type: upper-roman" gets
	                    // "III.", so its text becomes "III. Item".
	                    String marker = formatOrderedMarker(counter, listStyleType);
	                    textNode.setNodeValue(marker + " " + text);
	                    listCounters.put(parent, counter + 1);	                    
	                } else if ("ul".equalsIgnoreCase(parent.getNodeName())) {
	                	// Use a bullet followed by a tab for <ul><li>
	                	textNode.setNodeValue("\u2022\t" + text);
	                }
	            }
        	}
        }
        
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            enumerateListItems(children.item(i), depth + 1, listCounters);
        }
        
        if ("ol".equalsIgnoreCase(node.getNodeName())) {
        	// clean up that ol's counter
            listCounters.remove(node);
        }
    }
    
    // Helper: get list-style-type from style attribute, else default
    private static String getListStyleType(Node parent) {
        if (parent.getNodeType() != Node.ELEMENT_NODE) return "decimal";
        Element el = (Element) parent;
        String style = el.getAttribute("style");
        // The property must appear exactly as "list-style-type:", lowercase and with no space
        // before the colon, or decimal is used. For example, "color:red; list-style-type:
        // Lower-Roman;" yields "lower-roman".
        if (style != null && style.contains("list-style-type:")) {
            // Extract value after list-style-type:
            String search = "list-style-type:";
            int idx = style.indexOf(search);
            String sub = style.substring(idx + search.length()).trim();
            // Value ends at the next ;
            int end = sub.indexOf(';');
            String val = end >= 0 ? sub.substring(0, end) : sub;
            return val.trim().toLowerCase();
        }
        return "decimal";
    }

    // Helper: format ordered marker, supports decimal, latin, roman, etc.
    private static String formatOrderedMarker(int counter, String type) {
        // List-style-type options: decimal, lower-latin, upper-latin, lower-roman, upper-roman, etc.
        if (type == null) type = "decimal";
        // Any unrecognised value, such as "disc", falls back to decimal and gives for example
        // "3.".
        switch (type) {
            case "lower-latin":
            case "lower-alpha":
                return numberToLowerAlpha(counter) + ".";
            case "upper-latin":
            case "upper-alpha":
                return numberToUpperAlpha(counter) + ".";
            case "lower-roman":
                return numberToRoman(counter).toLowerCase() + ".";
            case "upper-roman":
                return numberToRoman(counter).toUpperCase() + ".";
            case "decimal":
            default:
                return counter + ".";
        }
    }

    private static String numberToLowerAlpha(int n) {
        // 1 = a, 26 = z, 27 = aa
        StringBuilder sb = new StringBuilder();
        // This is bijective base 26: subtracting 1 before each step makes 26 map to "z". For 28,
        // rem is 1 giving 'b', n becomes 1, then rem is 0 giving 'a', so the result is "ab". Zero
        // or negative input yields an empty string.
        while (n > 0) {
            int rem = (n - 1) % 26;
            sb.insert(0, (char) ('a' + rem));
            n = (n - 1) / 26;
        }
        return sb.toString();
    }

    private static String numberToUpperAlpha(int n) {
        return numberToLowerAlpha(n).toUpperCase();
    }

    private static String numberToRoman(int number) {
        // Simple roman numeral (for small numbers)
        int[] values = { 1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1 };
        String[] symbols = { "M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I" };
        StringBuilder sb = new StringBuilder();
        int n = number;
        // Greedy subtraction from the largest value, with subtractive pairs such as CM in the
        // table: 1994 gives M, CM, XC, IV, so "MCMXCIV". Zero gives an empty string, and values
        // above 3999 just repeat M.
        for (int i = 0; i < values.length; i++) {
            while (n >= values[i]) {
                sb.append(symbols[i]);
                n -= values[i];
            }
        }
        return sb.toString();
    }

    private static Node findListParent(Node node) {
        // Walk up the ancestors to the nearest <ul> or <ol>
        Node p = node;
        // Returns null when no ancestor is a list, and the li then gets no marker.
        while (p != null) {
            Node parentElement = p.getParentNode();
            if (parentElement != null && ("ul".equalsIgnoreCase(parentElement.getNodeName()) || "ol".equalsIgnoreCase(parentElement.getNodeName()))){
                return parentElement;
            }
            p = parentElement;
        }
        return null;
    }
    
    private static Node findFirstTextNode(Node node) {
    	NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            // Whitespace-only text is skipped so that indentation before nested markup is not
            // chosen.
            if (child.getNodeType() == Node.TEXT_NODE && child.getNodeValue() != null && !child.getNodeValue().trim().isEmpty()) {
                return child;
            }
            // Recursively search deeper (handle nested markup)
            Node found = findFirstTextNode(child);
            if (found != null) return found;
        }
        return null;
    }
}
