/*
 * Stand-in for the Flagstone Transform SWF library: a SymbolClass tag (type 76) linking one
 * character id to one class name.
 */
package com.flagstone.transform;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class SymbolClassTag extends FSMovieObject {

    public SymbolClassTag(int id, String name) {
        super(76, body(id, name));
    }

    private static byte[] body(int id, String name) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        FSMovie.writeShort(out, 1);
        FSMovie.writeShort(out, id);
        byte[] chars = name.getBytes(StandardCharsets.UTF_8);
        out.write(chars, 0, chars.length);
        out.write(0);
        return out.toByteArray();
    }
}
