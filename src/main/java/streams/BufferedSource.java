package streams;

import java.io.IOException;
import java.util.Arrays;

/** A Source that keeps every byte it has read, so that PeekSources can read them again. */
public final class BufferedSource implements Source {
    private final Source upstream;
    private byte[] data = new byte[8192];
    private int size;
    int position;

    public BufferedSource(Source upstream) {
        this.upstream = upstream;
    }

    /** Copies kept bytes from index on, reading more from upstream when none are kept there. */
    int copy(int index, byte[] buffer, int offset, int count) throws IOException {
        if (count == 0) {
            return 0;
        }
        while (size <= index) {
            if (size == data.length) {
                data = Arrays.copyOf(data, size * 2);
            }
            int read = upstream.read(data, size, data.length - size);
            if (read < 0) {
                return -1;
            }
            size += read;
        }
        int copied = Math.min(count, size - index);
        System.arraycopy(data, index, buffer, offset, copied);
        return copied;
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        int read = copy(position, buffer, offset, count);
        if (read > 0) {
            position += read;
        }
        return read;
    }

    @Override
    public void close() throws IOException {
        upstream.close();
    }
}
