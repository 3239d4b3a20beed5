/*
 * Parses EXIF from a stream once, at construction, then answers integer tag lookups; readInt gives
 * defaultValue when the tag is missing or not an integer.
 */
package exif;

import android.media.ExifInterface;
import exifio.ExifStream;
import java.io.IOException;

/** Reads EXIF tags through android.media.ExifInterface. */
public final class ExifReader {
    private final ExifInterface exif;

    public ExifReader(ExifStream stream) throws IOException {
        this.exif = new ExifInterface(stream.input);
    }

    public int readInt(int defaultValue, String tag) {
        return exif.getAttributeInt(tag, defaultValue);
    }
}
