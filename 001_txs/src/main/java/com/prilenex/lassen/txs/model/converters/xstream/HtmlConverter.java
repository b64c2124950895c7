package com.prilenex.lassen.txs.model.converters.xstream;

import com.prilenex.lassen.txs.model.html.HtmlNode;
import com.prilenex.lassen.txs.model.html.SectionPart;
import com.prilenex.lassen.txs.util.CustomDomReader;
import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * This class is used to convert an HTML document of any type into data classes which represent the xml structure in a flexible
 * manner.
 */
public class HtmlConverter implements Converter {

	private static Logger   logger  = Logger.getLogger(HtmlConverter.class);

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void marshal(Object source, HierarchicalStreamWriter writer, MarshallingContext context) {
		HtmlNode html = (HtmlNode) source;

		// Add the xmlns attribute
		writer.addAttribute("xmlns", "http://www.w3.org/1999/xhtml");
		exportHtml(html, writer);

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object unmarshal(HierarchicalStreamReader reader, UnmarshallingContext context) {

		HtmlNode result = new HtmlNode();

		importHtml(reader, result);
		return result;
	}

	/**
	 * @param htmlNode details of the html data to export
	 * @param writer to write the data to
	 */
	public void exportHtml(HtmlNode htmlNode, HierarchicalStreamWriter writer) {

		// No need to write anything
		if (htmlNode == null) {
			return;
		}

		// A node with no name writes no element of its own. Its attributes, children and text go
		// into the enclosing element.
		if (htmlNode.getNodeName() != null) {
			writer.startNode(htmlNode.getNodeName());
		}

		// Write out the attributes
		for (String key : htmlNode.getAttributes().keySet()) {
			writer.addAttribute(key, htmlNode.getAttributes().get(key));
		}
		
		// Write out the children before the text
		for (HtmlNode node : htmlNode.getNodes()) {
			exportHtml(node, writer);
		}
		
		// Write out the node text
		if (htmlNode.getNodeText() != null) {
			writer.setValue(htmlNode.getNodeText());
		}
		

		if (htmlNode.getNodeName() != null) {
			writer.endNode();
		}

	}

	/**
	 * Read the XML document data into the internal node structure
	 * 
	 * @param reader the xml reader to read the document
	 * @param htmlNode the data node to import required data into
	 */
	@SuppressWarnings("unchecked")
	public void importHtml(HierarchicalStreamReader reader, HtmlNode htmlNode) {

		// Any Throwable is logged and swallowed. The node keeps whatever was filled before the
		// failure, and unmarshal still returns it.
		try {
			
			// The underlying reader is used so the CustomDomReader check below sees the reader
			// that actually parses the document.
			HierarchicalStreamReader readerToUse = reader.underlyingReader();
			
			htmlNode.setNodeName(readerToUse.getNodeName());
	
			// Add the attributes
			for (int i = 0; i < readerToUse.getAttributeCount(); i++) {
				htmlNode.addAttribute(readerToUse.getAttributeName(i), readerToUse.getAttribute(i));
			}
	
			// Add the node text and the sections if there are any
			if (readerToUse instanceof CustomDomReader) {
				CustomDomReader customReader = (CustomDomReader) readerToUse;
				List<SectionPart> textParts = customReader.getValueInParts();
	
				// Add the node text
				if (textParts.size() == 1 && !textParts.get(0).isPlaceholder()) {
					htmlNode.setNodeText(textParts.get(0).getValue());
				} else {
					htmlNode.setNodeTextSections(textParts);
				}
	
				// Also add the all text and the id
				htmlNode.setAllText(customReader.getRawText());
				htmlNode.setNodeId(customReader.getNodeId());
			}
	
			// Import the children
			while (readerToUse.hasMoreChildren()) {
				readerToUse.moveDown();
	
				HtmlNode node = new HtmlNode();
				// An error inside the nested import is caught in that call, so this loop still
				// calls moveUp and goes on with the next child.
				htmlNode.addNode(node);
				
				importHtml(readerToUse, node);
				
				readerToUse.moveUp();
			}
		} catch (Throwable t) {
			logger.error("Error in reading ", t);
		}

	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public boolean canConvert(Class type) {
		return type.equals(HtmlNode.class);
	}

}
