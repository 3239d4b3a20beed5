package svg;

/** Reads SVG lengths. */
public final class LengthParser {
    /**
     * A plain or px length in pixels. A percentage, which is relative to a viewport, comes back as
     * its negative, so it gives no size of its own.
     */
    public static float parseLength(String length) {
        String value = length.trim();
        if (value.endsWith("%")) {
            return -Float.parseFloat(value.substring(0, value.length() - 1));
        }
        return Float.parseFloat(value.endsWith("px") ? value.substring(0, value.length() - 2) : value);
    }
}
