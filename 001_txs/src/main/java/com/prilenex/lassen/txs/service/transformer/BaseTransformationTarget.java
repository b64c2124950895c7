/*
 * Abstract base for writers that render a MindMap into an output file. transform stores the
 * transformation, map and callback, then runs the subclass's transformImpl, which must leave the
 * finished file at the transformation's target path. That file is then read back whole and stored
 * as the transformation's output data. The helpers load templates from the classpath or the file
 * system, substitute ${key} placeholders from a map, and can parse the result as XML. Subclasses
 * supply the template folder that every template path is built on.
 */
package com.prilenex.lassen.txs.service.transformer;

import com.prilenex.lassen.txs.model.Transformation;
import com.prilenex.lassen.txs.model.html.PagesStyle;
import com.prilenex.lassen.txs.model.html.annotated.HtmlElement;
import com.prilenex.lassen.txs.model.xml.map.Font;
import com.prilenex.lassen.txs.model.xml.map.MindMap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.apache.log4j.lf5.util.StreamUtils;
import org.apache.poi.openxml4j.opc.StreamHelper;
import org.apache.poi.util.IOUtils;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public abstract class BaseTransformationTarget
    implements TransformationTarget {

    private MindMap mindMap;
    private Transformation transformation;
    /**
     * Starts as null; nothing in this class assigns it except the setter.
     */
    private Font defaultNoteFont = null;

    private TargetNotificationCallback callback;

    private static Logger logger = Logger.getLogger(BaseTransformationTarget.class);

    //
    // Public API methods
    // ----------------------------------
    @Override
    public void transform(Transformation transformation, MindMap mindMap, TargetNotificationCallback callback)
        throws Exception {
        // These setters run before transformImpl because subclasses reach the transformation, map
        // and callback only through the getters.
        this.setTransformation(transformation);
        this.setMindMap(mindMap);
        this.setCallback(callback);
        this.transformImpl();

        // Reads the file that transformImpl wrote; if it does not exist, FileNotFoundException
        // propagates and no output data is set.
        FileInputStream fis = new FileInputStream(transformation.getTargetFilePath());
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        StreamUtils.copy(fis, bos);
        bos.close();
        fis.close();

        transformation.setOutputData(bos.toByteArray());
    }

    //
    // Abstract methods
    // ---------------------------------
    public abstract void transformImpl()
        throws Exception;

    //
    // Accessors
    // ---------------------------------

    public MindMap getMindMap() {
        return mindMap;
    }

    public void setMindMap(MindMap mindMap) {
        this.mindMap = mindMap;
    }

    /**
     * Get the defaultNoteFont for this transformation.
     *
     * @return the defaultNoteFont
     */
    public Font getDefaultNoteFont() {
        return defaultNoteFont;
    }

    /**
     * Set the defaultNoteFont for this transformation.
     *
     * @param defaultNoteFont the defaultNoteFont to set
     */
    public void setDefaultNoteFont(Font defaultNoteFont) {
        this.defaultNoteFont = defaultNoteFont;
    }

    // ------------------------------------------
    public String getFileFragment(String templatePath, Map<String, String> map) {
        String templateStr = getTemplateFileData(templatePath);
        if (templateStr == null) {
            return null;
        }
        if (map != null) {
            Iterator<String> keys = map.keySet().iterator();
            while (keys.hasNext()) {
                String key = keys.next();
                String fieldName = "${" + key + "}";
                String value = map.get(key);
                if (value == null) {
                    value = "";
                }
                templateStr = StringUtils.replace(templateStr, fieldName, value);
            }
        }
        return templateStr;
    }

    /**
     * A regular template search.
     *
     * @param element the element to find in the template folder
     * @return the converted template
     */
    public String getFileFragment(HtmlElement element) {
        return getFileFragment(element, false);

    }

    /**
     * Finds and converts the template passed in.
     *
     * @param element the element to convert
     * @param reference if this is a reference template
     * @return the populated template 
     */
    public String getFileFragment(HtmlElement element, boolean reference) {
        // The reference layout is used only when reference is true and the element has a non-empty
        // reference layout; otherwise the element's normal layout is used.
        String layout = element.getTemplateLayout();
        String refLayout = element.getTemplateReferenceLayout();

        if (reference && !StringUtils.isEmpty(refLayout)) {
            layout = refLayout;
        }

        return getFileFragment(getTemplateFolder() + layout, element.initializeMap());

    }

    public String getFileFragment(PagesStyle pageStyle) {
        String layout = pageStyle.getTemplateLayout();
        return getFileFragment(getTemplateFolder() + layout, pageStyle.toMap());
    }

    /**
     * The path is first tried as a classpath resource and then as a file path. A missing file
     * prints the stack trace and returns null, so callers must check for null.
     */
    public InputStream getTemplateFile(String templatePath) {
        File testFile = new File(templatePath);
        InputStream is = this.getClass().getClassLoader().getResourceAsStream(templatePath);
        if (is == null) {
            logger.debug("Resource loading- null::Loaded template using File object");
            try {
                is = new FileInputStream(testFile);
            } catch (FileNotFoundException e) {                
                e.printStackTrace();
            }
        }

        return is;
    }

    /**
     * The whole template is decoded as UTF-8. Null is returned when no stream is found or when
     * decoding fails, and the failure is logged.
     */
    public String getTemplateFileData(String templatePath) {
        InputStream is = getTemplateFile(templatePath);
        if (is == null) {
            return null;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        StreamHelper.copyStream(is, bos);
        IOUtils.closeQuietly(is);
        String templateStr = null;
        try {
            templateStr = new String(bos.toByteArray(), "UTF8");
        } catch (Exception e) {
            logger.error("Could not transform output into string", e);
        }
        return templateStr;
    }

    // ------------------------------------------
    public Element getXmlFragment(String templatePath, Map<String, String> map)
        throws Exception {
        String fileContents = getFileFragment(templatePath, map);
        if (fileContents != null) {
            Document doc = null;
            try {
                // The XML parser does not know the HTML entity &nbsp;, so it is replaced by a
                // plain space before parsing.
                fileContents = StringUtils.replace(fileContents, "&nbsp;", " ");
                doc = DocumentHelper.parseText(fileContents);
            } catch (Exception e) {
                logger.error("Error in parsing text [" + fileContents + "]", e);
            }
            if (doc != null) {
                List<Element> elements = doc.getRootElement().elements();
                if (elements != null && elements.size() > 0) {
                    // createCopy gives a deep copy with no parent, so the caller can attach it to
                    // another document.
                    return elements.get(0).createCopy();
                }
            }
        }
        return null;
    }

    // ------------------------------------------
    // Accessors
    // ------------------------------------------
    public Transformation getTransformation() {
        return transformation;
    }

    public void setTransformation(Transformation transformation) {
        this.transformation = transformation;
    }

    public TargetNotificationCallback getCallback() {
        return callback;
    }

    public void setCallback(TargetNotificationCallback callback) {
        this.callback = callback;
    }

    /**
     * Escapes < > & and ", but not the apostrophe. "a<b & \"c\"" becomes "a&lt;b &amp;
     * &quot;c&quot;". An empty string gives "", and null throws NullPointerException.
     */
    public static String escapeSpecialCharacters(String data) {
        StringBuilder buffer = new StringBuilder();
        StringCharacterIterator charIterator = new StringCharacterIterator(data);
        char aChar = charIterator.current();
        while (aChar != CharacterIterator.DONE) {
            if (aChar == '<') {
                buffer.append("&lt;");
            } else if (aChar == '>') {
                buffer.append("&gt;");
            } else if (aChar == '&') {
                buffer.append("&amp;");
            } else if (aChar == '\"') {
                buffer.append("&quot;");
            } else {
                buffer.append(aChar);
            }
            aChar = charIterator.next();
        }

        return buffer.toString();
    }

}
