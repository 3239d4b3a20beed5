package svg;

import java.util.Map;

/** The root svg element, with its width and height as LengthParser gives them. */
public final class SvgDocument extends SvgRoot {
    public float width;
    public float height;

    public SvgDocument(Map<String, String> attributes) {
        super("svg", attributes);
    }
}
