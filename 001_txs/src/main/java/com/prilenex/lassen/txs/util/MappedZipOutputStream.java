/*
 * ZipOutputStream subclass that exposes its protected Deflater. It also offers a path that writes
 * bytes straight to the underlying stream, bypassing compression and entry bookkeeping.
 */
package com.prilenex.lassen.txs.util;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.Deflater;
import java.util.zip.ZipOutputStream;

public class MappedZipOutputStream extends ZipOutputStream {

    public MappedZipOutputStream(OutputStream out) {
        super(out);

    }
    public Deflater getDeflater(){
        return this.def;
    }
    public synchronized void writeDirect(byte[] b, int off, int len)
            throws IOException {
        // Same bounds check as OutputStream.write. A zero length returns before the stream is
        // touched.
        if ((off < 0) || (len < 0) || (off > b.length - len)) {
            throw new IndexOutOfBoundsException();
        } else if (len == 0) {
            return;
        }
        out.write(b, off, len);
    }
}
