package svg;

/** Style sheet text, read from a position on. */
public final class SvgReader {
    public final String text;
    public int position;

    public SvgReader(String text) {
        this.text = text;
    }

    /** Goes back to the first character. */
    public void start() {
        position = 0;
    }
}
