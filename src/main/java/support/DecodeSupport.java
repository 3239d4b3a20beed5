package support;

import errors.Throwables;
import java.io.Closeable;
import sizes.Dimension;
import sizes.ScaleType;

/** Sizing and closing for the decoders. */
public final class DecodeSupport {
    /**
     * The requested size, an undefined side taken from the source, shrunk with its aspect ratio to
     * fit maxSize when one is given; packed as (width << 32) | height.
     */
    public static long targetSize(int srcWidth, int srcHeight, Dimension size, ScaleType scale, Dimension maxSize) {
        double width = size.width > 0 ? size.width : srcWidth;
        double height = size.height > 0 ? size.height : srcHeight;
        if (maxSize != null) {
            double shrink = Math.min(1.0, Math.min(maxSize.width > 0 ? maxSize.width / width : 1.0,
                    maxSize.height > 0 ? maxSize.height / height : 1.0));
            width = Math.max(1, Math.round(width * shrink));
            height = Math.max(1, Math.round(height * shrink));
        }
        return ((long) width << 32) | (long) height;
    }

    /** Closes; a close failure is added to the cause as suppressed. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        try {
            closeable.close();
        } catch (Throwable closeError) {
            Throwables.addSuppressed(cause, closeError);
        }
    }
}
