package images;

import android.graphics.Bitmap;

/** A decoded image held as a Bitmap. */
public final class BitmapWrapper {
    public final Bitmap bitmap;

    public BitmapWrapper(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
