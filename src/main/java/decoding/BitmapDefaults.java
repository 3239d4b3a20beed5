package decoding;

import android.graphics.Paint;

/** Defaults for drawing bitmaps. */
public final class BitmapDefaults {
    public static final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
}
