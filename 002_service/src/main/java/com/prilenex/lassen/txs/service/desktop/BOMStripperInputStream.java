package com.prilenex.lassen.txs.service.desktop;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

/**
 * An input stream that skips a leading UTF-8 byte-order mark (EF BB BF) of the stream it wraps.
 */
public class BOMStripperInputStream extends PushbackInputStream {

    public BOMStripperInputStream(InputStream in) throws IOException {
        super(in, 3);
        byte[] head = new byte[3];
        int n = 0;
        for (int read; n < 3 && (read = in.read(head, n, 3 - n)) > 0;) {
            n += read;
        }
        if (n < 3 || (head[0] & 0xff) != 0xEF || (head[1] & 0xff) != 0xBB || (head[2] & 0xff) != 0xBF) {
            unread(head, 0, Math.max(n, 0));
        }
    }
}
