package com.prilenex.lassen.txs.model.converters.xstream;

import com.prilenex.lassen.txs.model.xml.TextNode;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.converters.reflection.ReflectionConverter;
import com.thoughtworks.xstream.converters.reflection.ReflectionProvider;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.mapper.Mapper;

import org.apache.log4j.Logger;

/**
 * This class deals only in implementers of the TextNode interface. It will
 * handle the instantiation of the new object as well as the population of
 * fields, and then sets the node text as the object's value.
 */
public class TextNodeConverter extends ReflectionConverter {

	private static Logger   logger = Logger.getLogger(TextNodeConverter.class);

	public TextNodeConverter(Mapper mapper, ReflectionProvider reflectionProvider) {
		super(mapper, reflectionProvider);
		logger.debug("TextNodeConverter()");
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object unmarshal(final HierarchicalStreamReader reader, final UnmarshallingContext context) {
		// Fields are filled by reflection first. The node's text value is then applied on top.
		Object result = super.unmarshal(reader, context);

		logger.debug("node " + reader.getNodeName() + " - value " + reader.getValue());
		
		// Only TextNode results receive the node text. Other objects are returned as built.
		if (result instanceof TextNode) {
			((TextNode)result).setValue(reader.getValue());
		}
		
		return result;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public boolean canConvert(final Class type) {
	    // Only interfaces declared directly on this type are checked. A class that gets TextNode
	    // through a superclass or a sub-interface is not matched.
	    final Class[] interfaces = type.getInterfaces();
	    for (final Class implemented : interfaces) {
            // if this class contains TextNode interface as the impl class.
	        if (implemented.equals(TextNode.class)) {
                return true;
            }
        }
	    return false;
	}
}
