package svg;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** An SVG element: its tag, attributes and children, and the viewBox when it has one. */
public class SvgRoot {
    public final String tag;
    public final Map<String, String> attributes;
    public final List<SvgRoot> children = new ArrayList<>();
    public SvgViewBox viewBox;

    public SvgRoot(String tag, Map<String, String> attributes) {
        this.tag = tag;
        this.attributes = attributes;
    }
}
