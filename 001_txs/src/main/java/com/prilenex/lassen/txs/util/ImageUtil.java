/*
 * Decodes raw image bytes with Swing's ImageIcon and copies the resulting width and height onto an
 * ImageData. Null data, null bytes or bytes that fail to decode leave the data unchanged.
 */
package com.prilenex.lassen.txs.util;

import com.prilenex.lassen.txs.model.html.annotated.ImageData;

import javax.swing.ImageIcon;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ImageUtil {

    private static Log log = LogFactory.getLog(ImageUtil.class);

    public static void updateImageData(ImageData data) {

        if (data == null) {
            return;
        }

        if (data.getBytes() == null) {
            return;
        }

        // A null icon means the bytes didn't decode, so the width and height keep their previous
        // values.
        ImageIcon icon = getImageData(data.getBytes());
        if (icon != null) {
            data.setWidth(icon.getIconWidth());
            data.setHeight(icon.getIconHeight());

        }

    }

    public static ImageIcon getImageData(byte[] bytes) {
        if (bytes == null) {
            return null;
        }

        ImageIcon icon = new ImageIcon(bytes);

        if (icon != null) {
            // ImageIcon reports -1 for a dimension when decoding fails, so such an icon is treated
            // as no image.
            if (icon.getIconHeight() == -1 || icon.getIconWidth() == -1) {
                return null;
            }
        }

        return icon;
    }

}
