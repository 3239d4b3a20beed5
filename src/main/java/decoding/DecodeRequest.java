package decoding;

import options.DecodeParams;

/** An image source to decode with BitmapFactory, how, and when to read its EXIF. */
public final class DecodeRequest {
    public final ImageSource imageSource;
    public final DecodeParams params;
    public final ExifMode exifMode;

    public DecodeRequest(ImageSource imageSource, DecodeParams params, ExifMode exifMode) {
        this.imageSource = imageSource;
        this.params = params;
        this.exifMode = exifMode;
    }

    /** Mode 0 reads EXIF only for JPEG, WebP, HEIC and HEIF; any other mode always reads it. */
    public static final class ExifMode {
        public final int mode;

        public ExifMode(int mode) {
            this.mode = mode;
        }
    }
}
