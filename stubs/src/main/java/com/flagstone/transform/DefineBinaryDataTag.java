/*
 * Stand-in for the Flagstone Transform SWF library: the DefineBinaryData tag (type 87).
 */
package com.flagstone.transform;

import java.io.ByteArrayOutputStream;

public class DefineBinaryDataTag extends FSMovieObject {

    public DefineBinaryDataTag(int id, byte[] data) {
        super(87, body(id, data));
    }

    private static byte[] body(int id, byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        FSMovie.writeShort(out, id);
        FSMovie.writeInt(out, 0);
        out.write(data, 0, data.length);
        return out.toByteArray();
    }
}
