package images;

import android.graphics.drawable.Drawable;
import keys.ColorSpaceKey;
import options.DecodeParams;

/** Reads decode options and wraps decoded drawables. */
public final class OptionUtils {
    /** The value set for the key, else its default. */
    public static Object option(DecodeParams params, ColorSpaceKey key) {
        return params.options.containsKey(key) ? params.options.get(key) : key.defaultValue;
    }

    public static DrawableWrapper asImage(Drawable drawable) {
        return new DrawableWrapper(drawable);
    }
}
