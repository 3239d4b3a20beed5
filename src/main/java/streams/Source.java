package streams;

import java.io.Closeable;
import java.io.IOException;

/** A readable stream of bytes. */
public interface Source extends Closeable {
    /** Reads up to count bytes into buffer; gives how many, or -1 at the end. */
    int read(byte[] buffer, int offset, int count) throws IOException;
}
