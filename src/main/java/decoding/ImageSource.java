/*
 * An image stored in a file, which can open readable Sources on it.
 */
package decoding;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import streams.Source;

/** An image in a file. */
public class ImageSource {
    public final File file;

    public ImageSource(File file) {
        this.file = file;
    }

    /** Opens a new Source on the file. */
    public Source source() throws IOException {
        // Each call opens its own FileInputStream, which the caller must close through the
        // returned Source; a missing file throws here.
        InputStream input = new FileInputStream(file);
        return new Source() {
            @Override
            public int read(byte[] buffer, int offset, int count) throws IOException {
                // Passes the stream's count through, -1 at end of file.
                return input.read(buffer, offset, count);
            }

            @Override
            public void close() throws IOException {
                input.close();
            }
        };
    }
}
