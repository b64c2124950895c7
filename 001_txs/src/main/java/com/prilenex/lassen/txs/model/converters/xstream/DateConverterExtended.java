/*
 * Extends XStream's DateConverter with fallback date patterns, and turns any parse failure into a
 * logged warning and a null result instead of a ConversionException.
 */
package com.prilenex.lassen.txs.model.converters.xstream;

import com.thoughtworks.xstream.converters.ConversionException;
import com.thoughtworks.xstream.converters.basic.DateConverter;

import org.apache.log4j.Logger;

public class DateConverterExtended extends DateConverter {

	private static Logger   logger  = Logger.getLogger(DateConverterExtended.class);

	public DateConverterExtended() {
		
			// The first pattern is primary, the array holds alternatives also accepted when
			// reading, and false disables lenient parsing.
			super("yyyy-MM-dd'T'HH:mm:ss", 
					new String[] {"yyyy-MM-dd HH:mm:ss.S a", 
							"yyyy-MM-dd'T'HH:mm:ss.S", 
							"yyyy-MM-dd HH:mm:ssz", 
							"yyyy-MM-dd HH:mm:ss z", 
							"yyyy-MM-dd HH:mm:ssa"}, false);
	}
	@Override
	public Object fromString(String str) {
		try {
			return super.fromString(str);
		} catch (ConversionException e) {
			// Invalid date time format, so return null 
			logger.warn("Unable to convert String " +str +" to a Date object");
			return null;
		}
	}
}
