/*
 * Reads integer values from XML text by keeping only the characters before the first dot and
 * parsing them, and writes any value back with String.valueOf; canConvert accepts both the Integer
 * wrapper and the int primitive.
 */
package com.prilenex.lassen.txs.model.converters.xstream;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

import java.text.SimpleDateFormat;

import org.apache.log4j.Logger;

/**
 * Converts an integer to and from a string, dropping any fractional part when reading.
 */
public class CleanIntConverter implements Converter {

    private static Logger logger = Logger.getLogger(CleanIntConverter.class);

    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.S");

    /**
     * {@inheritDoc}
     */
    public void marshal(Object source, HierarchicalStreamWriter writer, MarshallingContext context) {
        writer.setValue(String.valueOf(source));
    }

    /**
     * {@inheritDoc}
     */
    public Object unmarshal(HierarchicalStreamReader reader, UnmarshallingContext context) {

        Integer retInt = null;
        String strVal = reader.getValue();
        if (strVal != null) {
        	// Truncation is purely textual, so "12.75" gives 12 and "-3.9" gives -3; a value
        	// starting with a dot, such as ".5", leaves an empty string and throws
        	// NumberFormatException.
        	int index = strVal.indexOf(".");
        	if (index > -1) {
        		retInt =  new Integer(strVal.substring(0, index));
        		
        	} else {
        		// Text without a dot is parsed whole, so empty or non-numeric text throws
        		// NumberFormatException.
        		retInt =  new Integer(strVal);
        	}
        }
        
        return retInt;
    }
    
    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("rawtypes")
	public boolean canConvert(Class clazz) {
        return clazz.equals(Integer.class) || clazz.equals(int.class);
    }
}
