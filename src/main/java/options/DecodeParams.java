/*
 * Bundles one decode's target size, scale type, precision, Context and explicitly set options.
 */
package options;

import android.content.Context;
import java.util.Map;
import keys.ColorSpaceKey;
import sizes.Dimension;
import sizes.Precision;
import sizes.ScaleType;

/** How to decode: target size, scale type, precision, the Context, and the options set. */
public final class DecodeParams {
    public final Dimension size;
    public final ScaleType scale;
    public final Precision precision;
    public final Context context;
    /**
     * Holds only the options set explicitly; OptionUtils.option returns a key's default only when
     * the key is absent, so a key mapped to null yields null.
     */
    public final Map<ColorSpaceKey, Object> options;

    public DecodeParams(Dimension size, ScaleType scale, Precision precision, Context context, Map<ColorSpaceKey, Object> options) {
        this.size = size;
        this.scale = scale;
        this.precision = precision;
        this.context = context;
        this.options = options;
    }
}
