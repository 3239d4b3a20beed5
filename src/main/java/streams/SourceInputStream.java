/*
 * Lets InputStream consumers read a BufferedSource and advances its position; kind is only stored.
 */
package streams;

import java.io.IOException;
import java.io.InputStream;

/** An InputStream that reads a BufferedSource. */
public final class SourceInputStream extends InputStream {
    public final BufferedSource source;
    public final int kind;

    public SourceInputStream(BufferedSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public int read() throws IOException {
        // Masking with 0xff makes a byte of 0xFF come back as 255 instead of -1, which would mean
        // end of stream.
        byte[] one = new byte[1];
        return source.read(one, 0, 1) < 0 ? -1 : one[0] & 0xff;
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        return source.read(buffer, offset, count);
    }
}
