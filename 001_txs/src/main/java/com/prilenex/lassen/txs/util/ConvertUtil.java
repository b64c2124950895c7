package com.prilenex.lassen.txs.util;

import com.prilenex.lassen.txs.model.converters.xstream.CustomReflectionConverter;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.mapper.MapperWrapper;

/**
 * Builds the XStream used to read the program's XML (maps, FreeMind files, option files).
 */
public class ConvertUtil {

    /**
     * Parses through CustomDomDriver, so HtmlConverter sees a CustomDomReader; elements and
     * attributes with no field are kept in the model's missing mappings by
     * CustomReflectionConverter instead of failing. The program's own types may be read.
     */
    public static XStream getXStream() {
        XStream xstream = new XStream(new CustomDomDriver()) {
            @Override
            protected MapperWrapper wrapMapper(MapperWrapper next) {
                return new CustomMapperWrapper(next);
            }
        };
        xstream.registerConverter(new CustomReflectionConverter(xstream.getMapper(), xstream.getReflectionProvider()),
            XStream.PRIORITY_VERY_LOW);
        xstream.allowTypesByWildcard(new String[] { "com.prilenex.lassen.txs.**" });
        return xstream;
    }
}
