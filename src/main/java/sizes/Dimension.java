package sizes;

/** A width and a height in pixels; a side of 0 or less is undefined. */
public final class Dimension {
    public final int width;
    public final int height;

    public Dimension(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
