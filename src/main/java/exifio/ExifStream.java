package exifio;

import java.io.InputStream;

/** The stream an image's EXIF data is read from. */
public final class ExifStream {
    public final InputStream input;

    public ExifStream(InputStream input) {
        this.input = input;
    }
}
