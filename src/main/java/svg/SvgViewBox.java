/*
 * Holds a viewBox's origin and size; right and bottom give its far edges.
 */
package svg;

/** A rectangle of user space: an SVG viewBox. */
public final class SvgViewBox {
    public final float x;
    public final float y;
    public final float width;
    public final float height;

    public SvgViewBox(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * For x 10 and width 100 this gives 110; bottom does the same with y and height.
     */
    public float right() {
        return x + width;
    }

    public float bottom() {
        return y + height;
    }
}
