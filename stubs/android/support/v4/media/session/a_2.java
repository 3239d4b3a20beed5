// Stand-in for the SVG library's document reader: it reads the XML with android.util.Xml.
package android.support.v4.media.session;

import android.util.Xml;
import com.google.android.gms.internal.play_billing.s_2;
import holders.BundleStore;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.Map;
import org.xmlpull.v1.XmlPullParser;
import parsing.ParsedSvg;
import streams.Source;
import streams.SourceFactory;
import streams.SourceInputStream;
import svg.LengthParser;
import svg.SvgDocument;
import svg.SvgParser;
import svg.SvgReader;
import svg.SvgRoot;
import svg.SvgViewBox;

/** Reads SVG documents. */
public final class a_2 {
    /** The document held in a BundleStore (null for none), and the rules of its style elements. */
    public static ParsedSvg w(Source source) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new SourceInputStream(SourceFactory.buffer(source), 1), null);
        SvgDocument document = null;
        Deque<SvgRoot> open = new ArrayDeque<>();
        StringBuilder css = new StringBuilder();
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                Map<String, String> attributes = new LinkedHashMap<>();
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                }
                SvgRoot element;
                if (document == null) {
                    document = new SvgDocument(attributes);
                    element = document;
                } else {
                    element = new SvgRoot(parser.getName(), attributes);
                    open.peek().children.add(element);
                }
                open.push(element);
            } else if (event == XmlPullParser.END_TAG) {
                open.pop();
            } else if (event == XmlPullParser.TEXT && !open.isEmpty() && open.peek().tag.equals("style")) {
                css.append(parser.getText());
            }
        }
        if (document != null) {
            Map<String, String> attributes = document.attributes;
            if (attributes.containsKey("width")) {
                document.width = LengthParser.parseLength(attributes.get("width"));
            }
            if (attributes.containsKey("height")) {
                document.height = LengthParser.parseLength(attributes.get("height"));
            }
            if (attributes.containsKey("viewBox")) {
                String[] box = attributes.get("viewBox").trim().split("[\\s,]+");
                document.viewBox = new SvgViewBox(Float.parseFloat(box[0]), Float.parseFloat(box[1]),
                        Float.parseFloat(box[2]), Float.parseFloat(box[3]));
            }
        }
        s_2 styles = new s_2(11);
        SvgReader reader = new SvgReader(css.toString());
        reader.start();
        styles.m = new SvgParser(2).parseSheet(reader);
        return new ParsedSvg(new BundleStore(document), styles);
    }
}
