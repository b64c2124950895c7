/*
 * Lets ResourceBundle load .properties files as UTF-8 text through a Reader.
 */
package com.prilenex.lassen.txs.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

/**
 * Reads .properties bundles as UTF-8 instead of ISO-8859-1.
 */
public class UTF8Control extends ResourceBundle.Control {

    @Override
    public ResourceBundle newBundle(String baseName, Locale locale, String format, ClassLoader loader, boolean reload)
        throws IllegalAccessException, InstantiationException, IOException {
        // For example, base name messages with locale de_DE gives messages_de_DE.properties.
        String resourceName = toResourceName(toBundleName(baseName, locale), "properties");
        InputStream stream = loader.getResourceAsStream(resourceName);
        if (stream == null) {
            // Returning null makes ResourceBundle.getBundle go on to the next candidate locale.
            return null;
        }
        try {
            return new PropertyResourceBundle(new InputStreamReader(stream, "UTF-8"));
        } finally {
            // Closes the stream whether or not parsing fails, since PropertyResourceBundle has
            // read all of it by then.
            stream.close();
        }
    }
}
