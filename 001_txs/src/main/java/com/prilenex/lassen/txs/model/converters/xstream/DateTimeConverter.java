package com.prilenex.lassen.txs.model.converters.xstream;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Converts a date object to and from a datetime string in the format yyyy-MM-dd'T'HH:mm:ss.S
 */
public class DateTimeConverter implements Converter {

    private static Logger logger = Logger.getLogger(DateTimeConverter.class);

    /**
     * A single "S" formats milliseconds without padding, so 5 ms is written as ".5". Parsing ".5"
     * gives 5 ms, not 500. One formatter instance is shared by all calls, so they are synchronized.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.S");

    /**
     * {@inheritDoc}
     */
    public synchronized void marshal(Object source, HierarchicalStreamWriter writer, MarshallingContext context) {

        Date dt = (Date) source;

        writer.setValue(formatter.format(dt));
    }

    /**
     * {@inheritDoc}
     */
    public synchronized Object unmarshal(HierarchicalStreamReader reader, UnmarshallingContext context) {
        Date dt = null;

        try {

            String dateToParse = reader.getValue();

            logger.debug("Converting [" + reader.getValue() + "] from [" + reader.getNodeName() + "]");

            // DateFormat.parse reads a matching prefix and ignores trailing text.
            dt = formatter.parse(dateToParse);
        } catch (ParseException e) {

            // A parse failure is logged and null is returned, so the date field stays unset.
            logger.error("Cant unmarshal", e);
        }

        return dt;
    }

    /**
     * {@inheritDoc}
     */
    public boolean canConvert(Class clazz) {
        return clazz.equals(Date.class);
    }
}
