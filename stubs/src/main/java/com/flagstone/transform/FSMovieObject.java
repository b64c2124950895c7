/*
 * Stand-in for the Flagstone Transform SWF library (the version this code calls is not served):
 * one tag of a SWF file, kept as its type and its encoded body.
 */
package com.flagstone.transform;

import java.io.ByteArrayOutputStream;

public class FSMovieObject {

    private final int type;
    private final byte[] body;

    public FSMovieObject(int type, byte[] body) {
        this.type = type;
        this.body = body;
    }

    public int getType() {
        return type;
    }

    /** Writes the tag header (short form, or long form from 63 bytes on) and the body. */
    void encode(ByteArrayOutputStream out) {
        if (body.length < 0x3f) {
            FSMovie.writeShort(out, (type << 6) | body.length);
        } else {
            FSMovie.writeShort(out, (type << 6) | 0x3f);
            FSMovie.writeInt(out, body.length);
        }
        out.write(body, 0, body.length);
    }
}
