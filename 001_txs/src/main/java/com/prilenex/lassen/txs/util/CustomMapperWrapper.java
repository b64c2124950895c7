/*
 * Wraps an XStream mapper so that members declared directly on Object are never serialized. All
 * other decisions, including attribute aliases, go to the wrapped mapper.
 */
package com.prilenex.lassen.txs.util;

import com.thoughtworks.xstream.mapper.MapperWrapper;

import org.apache.log4j.Logger;

public class CustomMapperWrapper extends MapperWrapper{

    private static Logger logger=Logger.getLogger(CustomMapperWrapper.class);
    public CustomMapperWrapper(MapperWrapper wrapper){
        super(wrapper);

    }
    @Override
    @SuppressWarnings("rawtypes")
    public boolean shouldSerializeMember(Class definedIn, String fieldName){
        // Only Object itself is filtered here; every other declaring class keeps the wrapped
        // mapper's answer.
        if(definedIn==Object.class){
            return false;
        }

        return super.shouldSerializeMember(definedIn,fieldName);
    }

    @Override
    public String aliasForAttribute(String attribute){

        return super.aliasForAttribute(attribute);
    }
}
