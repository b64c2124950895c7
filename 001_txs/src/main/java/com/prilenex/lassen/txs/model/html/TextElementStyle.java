/*
 * Turns an ElementStyle's colours, font, size and bold and italic flags into the string map used
 * by the text style template. Hex colours are split into red, green and blue parts, each scaled to
 * a 0–1 fraction. Every value comes from getStyle, so the style must be set before the accessors
 * are used; toMap returns an empty map when it is not.
 */
package com.prilenex.lassen.txs.model.html;

import com.prilenex.lassen.txs.util.StringUtil;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class TextElementStyle extends PagesStyle {
    private static String TEMPLATE_LAYOUT = "text_section_style.xml";

    private static Logger logger = Logger.getLogger(TextElementStyle.class);

    /**
     * Accepts exactly six hex digits, with or without "#": "#FF8000" decodes as 0xFF8000 to (255,
     * 128, 0). Short forms such as "#f80", names such as "red", and text that cannot be decoded
     * all give null.
     */
    private Color getColor(String color) {
        if (StringUtil.isEmpty(color))
            return null;
        if (color.startsWith("#")) {
            color = color.substring(1);
        }
        if (color.length() != 6) {
            return null;
        }
        Color col = null;
        try {
            col = Color.decode("0x" + color);
        } catch (Exception e) {
            col = null;
        }
        return col;
    }

    @Override
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<String, String>();
        Color bgColor = null;
        // Without an ElementStyle no key is written at all, so the map stays empty.
        if(this.getStyle()!= null){
            bgColor = getColor(this.getBgColor());
        }
        if (bgColor != null) {
            int r = bgColor.getRed();
            int g = bgColor.getGreen();
            int b = bgColor.getBlue();

            // The background keys are present only when the colour parsed; otherwise the template
            // gets none of them.
            map.put("background-color-r", convertColor(r));
            map.put("background-color-g", convertColor(g));
            map.put("background-color-b", convertColor(b));
        }
        Color fontColor = null;
        if ( this.getStyle() != null)
            fontColor = getColor(this.getFontColor());
        if (fontColor != null) {
            int r = fontColor.getRed();
            int g = fontColor.getGreen();
            int b = fontColor.getBlue();

            map.put("font-color-r", convertColor(r));
            map.put("font-color-g", convertColor(g));
            map.put("font-color-b", convertColor(b));
        }

        if(this.getStyle() != null) {
            // The float is written as Java prints it, so a size of 12 becomes "12.0".
            map.put("font-size", String.valueOf(this.getFontSize()));
            map.put("font", this.getFont());
            // The raw colour string is passed as well as its split parts.
            map.put("font-color", this.getFontColor());
            map.put("style-id", this.getStyleId());
            map.put("bold", isBold() ? "1" : "0");
            map.put("italic", isItalic() ? "1" : "0");
        }

        return map;
    }

    /**
     * Scales one 0–255 channel to a fraction: 255 gives "1.0", 0 gives "0.0" and 128 gives about
     * 0.50196.
     */
    private String convertColor(int c) {
        return String.valueOf(c / 255f);
    }

    @Override
    public String getTemplateReferenceLayout() {
        return null;
    }

    @Override
    public String getTemplateLayout() {
        return TEMPLATE_LAYOUT;
    }

    /**
     * This and the accessors below read straight from getStyle, so the ElementStyle must be set
     * first.
     */
    public boolean isBold() {
        return getStyle().isBold();
    }

    public boolean isItalic() {
        return getStyle().isItalic();
    }

    public String getBgColor() {
        return getStyle().getBgColor();
    }

    public String getFontColor() {
        return getStyle().getFontColor();
    }

    public String getFont() {
        return getStyle().getFont();
    }

    public float getFontSize() {
        return getStyle().getFontSize();
    }


    /**
     * When this style has no ElementStyle, it equals any TextElementStyle. Otherwise it compares
     * bold, italic, background colour and font colour, and ignores font name, size and style id.
     * The argument must have a style with non-null colours.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof TextElementStyle) {
            TextElementStyle style = (TextElementStyle) o;
            if (getStyle() == null) {
                return true;
            } else {
                return style.isBold() == this.isBold() && style.isItalic() == this.isItalic() &&
                        style.getBgColor().equals(this.getBgColor()) &&
                        style.getFontColor().equals(this.getFontColor()) ;

            }
        } else {
            return super.equals(o);
        }
    }
}
