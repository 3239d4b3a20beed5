package streams;

import java.io.IOException;

/** Reads a BufferedSource ahead from its position without consuming it. */
public final class PeekSource implements Source {
    private final BufferedSource buffered;
    private int position;

    public PeekSource(BufferedSource buffered) {
        this.buffered = buffered;
        this.position = buffered.position;
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        int read = buffered.copy(position, buffer, offset, count);
        if (read > 0) {
            position += read;
        }
        return read;
    }

    /** Leaves the buffered source open. */
    @Override
    public void close() {
    }
}
