package svg;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Pair;

/** Parses CSS: style sheets into rules, and declarations. */
public final class SvgParser {
    public final int kind;

    public SvgParser(int kind) {
        this.kind = kind;
    }

    /** One rule per selector of each comma list, in the order written, with its declarations. */
    public List<Pair<String, Map<String, String>>> parseSheet(SvgReader reader) {
        List<Pair<String, Map<String, String>>> rules = new ArrayList<>();
        String text = reader.text;
        int open;
        while ((open = text.indexOf('{', reader.position)) >= 0) {
            int close = text.indexOf('}', open);
            if (close < 0) {
                close = text.length();
            }
            Map<String, String> declarations = declarations(text.substring(open + 1, close));
            for (String selector : text.substring(reader.position, open).split(",")) {
                rules.add(new Pair<>(selector.trim(), declarations));
            }
            reader.position = Math.min(close + 1, text.length());
        }
        return rules;
    }

    /** The name: value pairs of a declaration list such as a style attribute. */
    public static Map<String, String> declarations(String text) {
        Map<String, String> declarations = new LinkedHashMap<>();
        for (String declaration : text.split(";")) {
            int colon = declaration.indexOf(':');
            if (colon > 0) {
                declarations.put(declaration.substring(0, colon).trim(), declaration.substring(colon + 1).trim());
            }
        }
        return declarations;
    }
}
