package parsing;

/** A parsed SVG: its document (a BundleStore) and its style rules (an s_2). */
public final class ParsedSvg {
    public final Object document;
    public Object styles;

    public ParsedSvg(Object document, Object styles) {
        this.document = document;
        this.styles = styles;
    }
}
