/*
 * Pulls Word values out of HTML style text: a hex colour, and a point size that follows a given
 * key.
 */
package com.prilenex.lassen.txs.model.html;

import com.prilenex.lassen.txs.util.StringUtil;

public class WordLayoutUtil {

    /**
     * "#00FF00" gives "00FF00"; "x background:red" gives everything after the key ("red"), with no
     * trimming; any other text gives null.
     */
    public static String getWordColor(String value) {
        if (StringUtil.isEmpty(value)) {
            return null;
        }
        if (value.startsWith("#")) {
            return value.substring(1);
        }
        int index = value.indexOf("background:");
        if (index > -1) {
            return value.substring(index + "background:".length());
        }
        return null;
    }

    /**
     * WARNING: Not at all robust!
     *
     * @param p
     * @return
     */
    public static float getPt(String p, String key) {
        if (StringUtil.isEmpty(p)) {
            return 0.0f;
        }

        if (p.indexOf(key) <= -1)
            return 0.0f;

        int index = p.indexOf(key);
        if (index > -1) {
            String s = p.substring(index + key.length());
            int pIndex = s.indexOf("pt");
            if (pIndex > -1) {
                s = s.substring(0, pIndex);

                int spaceIndex = s.lastIndexOf(" ");
                if (spaceIndex == -1) {
                    return StringUtil.toFloat(s);
                }
                return StringUtil.toFloat(s.substring(spaceIndex, s.length()));
            }
        }
        return 0.0f;
    }

}
