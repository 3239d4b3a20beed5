package images;

import android.graphics.drawable.Drawable;

/** A decoded image held as a Drawable. */
public final class DrawableWrapper {
    public final Drawable drawable;

    public DrawableWrapper(Drawable drawable) {
        this.drawable = drawable;
    }
}
