package options;

import keys.ColorSpaceKey;

/** Decode options for every kind of source. */
public final class DecodeOptionKeys {
    /** The largest size (a Dimension) to decode to; none by default. */
    public static final ColorSpaceKey maxSize = new ColorSpaceKey(null);
}
