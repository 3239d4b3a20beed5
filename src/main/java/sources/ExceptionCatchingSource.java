package sources;

import java.io.IOException;
import streams.Source;

/** A Source that records a read failure before passing it on, for callers that swallow it. */
public final class ExceptionCatchingSource implements Source {
    private final Source upstream;
    public IOException exception;

    public ExceptionCatchingSource(Source upstream) {
        this.upstream = upstream;
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        try {
            return upstream.read(buffer, offset, count);
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    @Override
    public void close() throws IOException {
        upstream.close();
    }
}
