/*
 * Stand-in for the Flagstone Transform SWF library (the version this code calls is not served):
 * decodes a SWF file (FWS, or zlib-compressed CWS) into its list of tags and encodes it back.
 */
package com.flagstone.transform;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

public class FSMovie {

    private final List<FSMovieObject> objects = new ArrayList<FSMovieObject>();
    private boolean compressed;
    private int version = 10;
    /** The frame size, frame rate and frame count as they stand after the file header. */
    private byte[] movieHeader = { 0, 0, 24, 1, 0 };

    public FSMovie() {
    }

    public FSMovie(String path) throws IOException, DataFormatException {
        byte[] file = Files.readAllBytes(Paths.get(path));
        if (file.length < 8 || file[1] != 'W' || file[2] != 'S' || (file[0] != 'F' && file[0] != 'C')) {
            throw new DataFormatException("Not a SWF file: " + path);
        }
        compressed = file[0] == 'C';
        version = file[3] & 0xff;
        byte[] data = Arrays.copyOfRange(file, 8, file.length);
        if (compressed) {
            Inflater inflater = new Inflater();
            inflater.setInput(data);
            byte[] plain = new byte[readInt(file, 4) - 8];
            int n = 0;
            while (n < plain.length && !inflater.finished()) {
                int read = inflater.inflate(plain, n, plain.length - n);
                if (read == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                n += read;
            }
            inflater.end();
            data = Arrays.copyOf(plain, n);
        }
        int rectBits = 5 + 4 * ((data[0] & 0xff) >> 3);
        int pos = (rectBits + 7) / 8 + 4;
        // The frame size, frame rate and frame count stay here as raw header bytes with no getters
        // or setters, whereas the library's FSMovie offers them as properties.
        movieHeader = Arrays.copyOf(data, pos);
        while (pos + 2 <= data.length) {
            int codeAndLength = readShort(data, pos);
            pos += 2;
            int length = codeAndLength & 0x3f;
            if (length == 0x3f) {
                length = readInt(data, pos);
                pos += 4;
            }
            if (length < 0 || pos + length > data.length) {
                throw new DataFormatException("Truncated SWF tag at " + pos);
            }
            // Each tag is kept only as its type code and raw body, so getObjects holds nothing but
            // FSMovieObject instances; the library instead decodes the tags it knows into their
            // own classes and uses FSUnknownObject only for the rest.
            objects.add(new FSMovieObject(codeAndLength >>> 6, Arrays.copyOfRange(data, pos, pos + length)));
            pos += length;
        }
    }

    public List<FSMovieObject> getObjects() {
        return objects;
    }

    public void encodeToFile(String path) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(movieHeader, 0, movieHeader.length);
        for (FSMovieObject object : objects) {
            object.encode(body);
        }
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        header.write(compressed ? 'C' : 'F');
        header.write('W');
        header.write('S');
        header.write(version);
        writeInt(header, body.size() + 8);
        OutputStream out = new FileOutputStream(path);
        try {
            header.writeTo(out);
            if (compressed) {
                DeflaterOutputStream deflater = new DeflaterOutputStream(out);
                body.writeTo(deflater);
                deflater.finish();
            } else {
                body.writeTo(out);
            }
        } finally {
            out.close();
        }
    }

    static int readShort(byte[] data, int pos) {
        return (data[pos] & 0xff) | (data[pos + 1] & 0xff) << 8;
    }

    static int readInt(byte[] data, int pos) {
        return readShort(data, pos) | readShort(data, pos + 2) << 16;
    }

    static void writeShort(ByteArrayOutputStream out, int value) {
        out.write(value & 0xff);
        out.write((value >> 8) & 0xff);
    }

    static void writeInt(ByteArrayOutputStream out, int value) {
        writeShort(out, value & 0xffff);
        writeShort(out, value >>> 16);
    }
}
