/*
 * Unmarshals an element into an existing object, handling its attributes first and then its child
 * elements, writing each value that matches a field and recording it in a SeenFields set that
 * rejects repeats. When the target extends BaseMapObject, unmatched attributes go to its
 * missing-attributes map as raw text, and unmatched child elements are rebuilt as XML strings and
 * added to its missing-elements list. Children bound to implicit collections are gathered through
 * writeValueToImplicitCollection.
 */
package com.prilenex.lassen.txs.model.converters.xstream;

import com.prilenex.lassen.txs.model.xml.map.BaseMapObject;
import com.thoughtworks.xstream.converters.ConversionException;
import com.thoughtworks.xstream.converters.SingleValueConverter;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.converters.reflection.AbstractReflectionConverter;
import com.thoughtworks.xstream.converters.reflection.ObjectAccessException;
import com.thoughtworks.xstream.converters.reflection.PureJavaReflectionProvider;
import com.thoughtworks.xstream.converters.reflection.ReflectionConverter;
import com.thoughtworks.xstream.converters.reflection.ReflectionProvider;
import com.thoughtworks.xstream.core.util.HierarchicalStreams;
import com.thoughtworks.xstream.core.util.Primitives;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.mapper.Mapper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.log4j.Logger;

/**
 * Subclass of standard reflection converter to support enhanced Model classes like 
 * representations of HTML and XML tags, where you need to store unmapped XML tags
 * and attributes inside those classes. This uses the MissingElementsMapping and
 * MissingAttributesMapping in the model class to store the unmapped XML, so that when that
 * class is marshalled back to XML again the extra tags are included.
 */
public class CustomReflectionConverter extends ReflectionConverter {

	private static Logger   		logger = Logger.getLogger(CustomReflectionConverter.class);
	
	/**
	 * Created on first use in writeValueToImplicitCollection and used only to instantiate
	 * collection types; being transient keeps it out of any serialized form of the converter
	 * itself.
	 */
	@SuppressWarnings("restriction")
	private transient ReflectionProvider pureJavaReflectionProvider;

	public CustomReflectionConverter(Mapper mapper, ReflectionProvider reflectionProvider) {
		super(mapper, reflectionProvider);
	}

	/**
	 * {@inheritDoc}
	 */
	public Object doUnmarshal(final Object result, HierarchicalStreamReader reader,
			UnmarshallingContext context) {
		// One set per call, shared by the attribute pass and the element pass, so an attribute and
		// a child element that resolve to the same field and defining class throw
		// DuplicateFieldException.
		final SeenFields seenFields = new SeenFields();
		Iterator it = reader.getAttributeNames();
		while (it.hasNext()) {
			String attrAlias = (String) it.next();
			final String attrName = mapper.realMember(result.getClass(), mapper.attributeForAlias(attrAlias));
			
			final Class classDefiningField = determineWhichClassDefinesField(reader);
			boolean fieldExistsInClass = reflectionProvider.fieldDefinedInClass(attrName, result.getClass());
			
			if (fieldExistsInClass) {
				final Field field = reflectionProvider.getField(result.getClass(), attrName);
				
				// Transient fields are skipped unless the inherited shouldUnmarshalTransientFields
				// allows them; the attribute is then neither written nor stored as missing.
				if (Modifier.isTransient(field.getModifiers()) && !shouldUnmarshalTransientFields()) {
					// don't process
					continue;
				}
				
				SingleValueConverter converter = mapper.getConverterFromAttribute(field.getDeclaringClass(),
								attrName, field.getType());
				Class type = field.getType();
							
				// Without a single-value converter for the field, the attribute is neither written
				// nor stored as missing.
				if (converter != null) {
					Object value = converter.fromString(reader.getAttribute(attrAlias));
			
					// Converters return wrapper objects, so an int field is checked against
					// Integer; without boxing, int.class.isAssignableFrom(Integer.class) is false
					// and every non-null primitive value would be rejected.
					if (type.isPrimitive()) {
						type = Primitives.box(type);
					}
		
					if (value != null && !type.isAssignableFrom(value.getClass())) {
						throw new ConversionException("Cannot convert type "
								+ value.getClass().getName() + " to type " + type.getName());
					}
					
					reflectionProvider.writeField(result, attrName, value, classDefiningField);
					seenFields.add(classDefiningField, attrName);
				}
			} else {
				// if not field create new attribute in the class to hold missing data. This will be in the mapping class.
				if (!attrName.startsWith("xmlns:")
						&& !attrName.startsWith("xsi:")) {
					// don't add standard xml declaration stuff
					if (null != result && result instanceof BaseMapObject) {
						((BaseMapObject) result).getMissingAttributesMapping().put(attrName, reader.getAttribute(attrAlias));
						// The raw attribute text is stored without conversion; names beginning
						// with xmlns: or xsi: never reach here and are dropped.
						logger.debug("Adding attribute '" + attrName + "' to missingAttributesMapping map in class " + result.getClass().getName());
					} else {
						logger.error("The attribute '" + attrName + "' is not mapped in class " + result.getClass().getName());
					}
				}
			}
		}

		// Created lazily by writeValueToImplicitCollection and passed back through its return
		// value; it holds one collection per field for this call, so repeated items append to the
		// same collection.
		Map implicitCollections = null;
		while (reader.hasMoreChildren()) {
			// Every moveDown is matched by a moveUp, including the early one for transient fields,
			// so the reader is back on the parent element before the next hasMoreChildren check.
			reader.moveDown();
			
			final String originalNodeName = reader.getNodeName();
			final String fieldName = mapper.realMember(result.getClass(), originalNodeName);
			final Mapper.ImplicitCollectionMapping implicitCollectionMapping = mapper
					.getImplicitCollectionDefForFieldName(result.getClass(),
							fieldName);
			final Class classDefiningField = determineWhichClassDefinesField(reader);
			// An implicit collection mapping takes precedence: even if a field of that name
			// exists, the element is treated as a collection item rather than written directly.
			boolean fieldExistsInClass = implicitCollectionMapping == null
					&& reflectionProvider.fieldDefinedInClass(fieldName, result.getClass());
			final Class type = implicitCollectionMapping == null ? determineType(reader,
					fieldExistsInClass,
					result, fieldName, classDefiningField)
					: implicitCollectionMapping.getItemType();
			
			Object value;
			final Class fieldType;
			if (fieldExistsInClass) {
				final Field field = reflectionProvider.getField(
						classDefiningField != null ? classDefiningField
								: result.getClass(), fieldName);
				if (Modifier.isTransient(field.getModifiers())
						&& !shouldUnmarshalTransientFields()) {
					reader.moveUp();
					continue;
				}
				value = unmarshallField(context, result, type, field);
				Class definedType = reflectionProvider.getFieldType(result,
						fieldName, classDefiningField);
				// A primitive declared type is replaced by the resolved element type for the
				// assignability check below; other declared types are used as they are.
				fieldType = definedType.isPrimitive() ? type : definedType;
			} else if (type != null) {
				fieldType = type;
				value = context.convertAnother(result, type);
			} else {
				fieldType = null;
				value = null;
			}
			// fieldType is null only when value is null, so this check never dereferences a null
			// type.
			if (value != null && !fieldType.isAssignableFrom(value.getClass())) {
				throw new ConversionException("Cannot convert type "
						+ value.getClass().getName() + " to type "
						+ fieldType.getName());
			}
			if (fieldExistsInClass) {
				reflectionProvider.writeField(result, fieldName, value, classDefiningField);
				seenFields.add(classDefiningField, fieldName);
			} else if (fieldType != null) {
                implicitCollections = writeValueToImplicitCollection(context,
						value, implicitCollections, result, originalNodeName);
            } else {
                // no field mapping, so keep the raw XML in the mapping class to pass it back later
            	
            	if (null != result && result instanceof BaseMapObject) {
					StringBuffer bf = new StringBuffer();
            		// Building the string walks the element's whole subtree and returns to this
            		// element, so the moveUp below still lands on the parent.
            		constructMissingXMLElementString(bf, reader);
					((BaseMapObject) result).getMissingElementsMapping().add(bf.toString());
					
					logger.debug("XML Element '" + fieldName + "' is stored in MissingElementsMapping List as it has no mapping in class " + result.getClass().getName());
				} else {
					logger.error("XML Element '" + fieldName + "' has no mapping in class " + result.getClass().getName());
				}
			}
			reader.moveUp();
		}
		return result;
	}
	

	/**
	 * Rebuilds the current element and its descendants as an XML string, escaping attribute values
	 * and text but not names. For a leaf c with attribute k="v" and text 5 it appends <c k="v"
	 * >5</c>; each start tag keeps a space before its closing bracket, and an element's text comes
	 * after all of its children.
	 */
	private void constructMissingXMLElementString(StringBuffer bf,
			HierarchicalStreamReader reader) {
		final String nodeName = reader.getNodeName();
		bf.append("<").append(nodeName).append(" ");
		
		Iterator it = reader.getAttributeNames();
		while (it.hasNext()) {
			final String attrName = (String) it.next();
			bf.append(attrName).append("=\"").append(StringEscapeUtils.escapeXml(reader.getAttribute(attrName))).append("\" ");
		}
		
		bf.append(">");
		
		while (reader.hasMoreChildren()) {
			reader.moveDown();
			constructMissingXMLElementString(bf, reader);
			reader.moveUp();
		}
		
		if (null != reader.getValue() && !reader.getValue().isEmpty()) {
			bf.append(StringEscapeUtils.escapeXml(reader.getValue()));
		}
		
		bf.append("</").append(nodeName).append(">");
	}

	/**
	 * Reads the mapper's alias for the defined-in system attribute from the reader's current node
	 * and resolves it to a class; returns null when there is no alias or the attribute is absent.
	 */
	private Class determineWhichClassDefinesField(final HierarchicalStreamReader reader) {
		String definedInCls = mapper.aliasForSystemAttribute("defined-in");
		String declaredIn = definedInCls == null ? null : reader
				.getAttribute(definedInCls);
		return declaredIn == null ? null : mapper.realClass(declaredIn);
	}

	private Map<String, Collection<Object>> writeValueToImplicitCollection(
			UnmarshallingContext context, Object value, Map<String, Collection<Object>> implicitCollections, Object result,
			String itemFieldName) {
		// The field is found from the required type, the value's class (Mapper.Null for a null
		// value) and the element name; no match throws ConversionException.
		String fieldName = mapper.getFieldNameForItemTypeAndName(context
				.getRequiredType(), value != null ? value.getClass()
				: Mapper.Null.class, itemFieldName);
		if (fieldName != null) {
			if (implicitCollections == null) {
                implicitCollections = new HashMap<String, Collection<Object>>();
            }
            Collection<Object> collection = implicitCollections.get(fieldName);
            // On the first item for a field, a new collection of the field's default
            // implementation type is created, written into the field and cached, replacing
            // whatever the field held; later items only append.
            if (collection == null) {
                Class fieldType = mapper.defaultImplementationOf(reflectionProvider
                        .getFieldType(result, fieldName, null));
                if (!Collection.class.isAssignableFrom(fieldType)) {
                     throw new ObjectAccessException("Field "
                            + fieldName
                            + " of "
                            + result.getClass().getName()
                            + " is configured for an implicit Collection, but field is of type "
                            + fieldType.getName());
                }

				if (pureJavaReflectionProvider == null) {
					pureJavaReflectionProvider = new PureJavaReflectionProvider();
				}

				collection = (Collection<Object>) pureJavaReflectionProvider.newInstance(fieldType);
				reflectionProvider.writeField(result, fieldName, collection, null);
				implicitCollections.put(fieldName, collection);
            }
            collection.add(value);
		} else {
			throw new ConversionException("Element " + itemFieldName + " of type " + value.getClass().getName() + " is not defined as field in type " + result.getClass().getName());
		}
		return implicitCollections;
	}

	/**
	 * Resolution order: a class attribute on the element wins; a declared field gives the default
	 * implementation of its declared type; otherwise the implicit-collection item type for that
	 * element name, and finally the node name itself as a class.
	 */
	private Class determineType(final HierarchicalStreamReader reader, boolean validField,
			final Object result, String fieldName, final Class definedIn) {
        final String classAttribute = HierarchicalStreams.readClassAttribute(reader, mapper);
        if (classAttribute != null) {
            return mapper.realClass(classAttribute);
        } else  if (!validField) {
            final Class itemType = mapper.getItemTypeForItemFieldName(result.getClass(), fieldName);
            if (itemType != null) {
                return itemType;
            } else {
            	final String nodeName = reader.getNodeName();
                // With no defined-in class, a node that any class from the target's own class up
                // through its superclasses declines to serialize yields null, sending the element
                // to the missing-elements branch.
                if (definedIn == null) {
                	// try hierarchy
                	Class cls = result.getClass();
                	while (cls != null) {
                		if (!mapper.shouldSerializeMember(cls, nodeName)) {
                			return null;
                		}
                		cls = cls.getSuperclass();
                	}
                }
                return mapper.realClass(nodeName);
            }
        } else {
        	return mapper.defaultImplementationOf(reflectionProvider.getFieldType(result, fieldName, definedIn));
        }
    }


	/**
	 * Support for checking for duplicate fields in xml input.
	 */
	private static class SeenFields {

	    private Set<String> seen = new HashSet<String>();

	    /**
	     * Keys are the field name alone, or the name followed by the defining class in brackets,
	     * so "id" and "id [pkg.Base]" count as different; a second add of the same key throws
	     * DuplicateFieldException.
	     */
	    public void add(Class definedIn, String fieldName) {
	        String key = fieldName;
	        if (definedIn != null) {
	            key += " [" + definedIn.getName() + "]";
	        }
	        if (seen.contains(key)) {
	            throw new AbstractReflectionConverter.DuplicateFieldException(key);
	        }
	        seen.add(key);
	    }
	}
}
