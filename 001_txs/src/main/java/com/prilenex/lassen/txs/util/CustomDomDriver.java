/*
 * Parses XML into a DOM document and wraps it in a CustomDomReader for XStream. Both public
 * createReader overloads wrap their input in an InputSource and pass it to the private one. That
 * method turns off external general entities, external parameter entities and external DTD loading
 * on the shared factory, then builds a fresh DocumentBuilder, applies any configured encoding and
 * parses. Parser and I/O failures surface as XStream's unchecked StreamException.
 */
package com.prilenex.lassen.txs.util;

import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.StreamException;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.io.xml.XmlFriendlyReplacer;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class CustomDomDriver extends DomDriver {


    private final String encoding;
    /**
     * One factory serves every parse by this driver. The features are set again before each
     * builder is made, and a builder takes the settings in force when it is created.
     */
    private final DocumentBuilderFactory documentBuilderFactory= DocumentBuilderFactory.newInstance();
    public CustomDomDriver() {
        this(null);
    }

    public CustomDomDriver(String encoding) {
        this(encoding, new XmlFriendlyReplacer());
    }

    public CustomDomDriver(String encoding, XmlFriendlyReplacer replacer) {
        super(encoding,replacer);
        this.encoding=encoding;
    }

    public HierarchicalStreamReader createReader(Reader xml) {
        return createReader(new InputSource(xml));
    }

    public HierarchicalStreamReader createReader(InputStream in) {
        return createReader(new InputSource(in));
    }

    private HierarchicalStreamReader createReader(InputSource source) {
        try {
            // do not resolve external entities or DTDs
            documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            documentBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            DocumentBuilder documentBuilder=documentBuilderFactory.newDocumentBuilder();


            // A null encoding leaves detection to the parser. Under SAX rules the encoding applies
            // only to byte-stream sources, so the Reader overload is unaffected.
            if(encoding!=null){
                source.setEncoding(encoding);
            }
            Document document=documentBuilder.parse(source);
            return new CustomDomReader(document,xmlFriendlyReplacer());

        }catch(FactoryConfigurationError e){
            throw new StreamException(e);
        }catch(ParserConfigurationException e){
            throw new StreamException(e);
        }catch(SAXException e){
            throw new StreamException(e);
        }catch(IOException e){
            throw new StreamException(e);
        }
    }

}
