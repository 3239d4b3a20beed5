package app.image.decode;

import keys.ColorSpaceKey;

/** Decode options for SVG. */
public final class SvgKeys {
    /** A style sheet that replaces the document's own; none by default. */
    public static final ColorSpaceKey css = new ColorSpaceKey(null);
}
