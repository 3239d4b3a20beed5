/*
 * Keys for BitmapFactory decode options with their defaults: no color space, premultiplied on,
 * ARGB_8888, and RGB_565 not allowed. OptionUtils.option falls back to these defaults.
 */
package options;

import android.graphics.Bitmap;
import keys.ColorSpaceKey;

/** Decode options for BitmapFactory. */
public final class DecodeOptionKeyList {
    public static final ColorSpaceKey colorSpace = new ColorSpaceKey(null);
    public static final ColorSpaceKey premultiplied = new ColorSpaceKey(true);
    public static final ColorSpaceKey bitmapConfig = new ColorSpaceKey(Bitmap.Config.ARGB_8888);
    public static final ColorSpaceKey allowRgb565 = new ColorSpaceKey(false);
}
