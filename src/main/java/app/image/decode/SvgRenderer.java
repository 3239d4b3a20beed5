/*
 * Renders a parsed SVG document onto an Android Canvas. render fits the viewBox into width by
 * height, then draw walks the element tree depth-first, resolving each element's style and passing
 * it down to the children. shape builds a Path for each drawable element, sending polyline,
 * polygon and path data through path, and paint fills and then strokes it.
 */
package app.image.decode;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import com.google.android.gms.internal.play_billing.s_2;
import holders.BundleStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.Pair;
import svg.LengthParser;
import svg.SvgDocument;
import svg.SvgParser;
import svg.SvgRoot;
import svg.SvgViewBox;

/** Draws an SVG document, its viewBox mapped onto width x height (xMidYMid meet). */
public final class SvgRenderer {
    /**
     * Matches one command letter or one number; commas and spaces fall between matches and are
     * dropped, so "M10-5.5.5" yields M, 10, -5.5 and .5.
     */
    private static final Pattern PATH_TOKEN = Pattern.compile("[A-Za-z]|[-+]?(?:\\d*\\.\\d+|\\d+\\.?)(?:[eE][-+]?\\d+)?");

    public final BundleStore document;
    public final s_2 styles;
    public final int width;
    public final int height;

    public SvgRenderer(BundleStore document, s_2 styles, int width, int height) {
        this.document = document;
        this.styles = styles;
        this.width = width;
        this.height = height;
    }

    /**
     * document.value must hold an SvgDocument; the translate and scale stay on the caller's canvas
     * afterwards.
     */
    public void render(Canvas canvas) {
        SvgDocument root = (SvgDocument) document.value;
        SvgViewBox box = root.viewBox;
        if (box != null && box.width > 0 && box.height > 0) {
            // A 100x50 viewBox at 0,0 in a 200x200 target gives scale min(2, 4) = 2 and a vertical
            // offset of (200 - 100) / 2 = 50; without a usable viewBox the drawing is unscaled.
            float scale = Math.min(width / box.width, height / box.height);
            canvas.translate((width - box.width * scale) / 2 - box.x * scale, (height - box.height * scale) / 2 - box.y * scale);
            canvas.scale(scale, scale);
        }
        draw(canvas, root, new HashMap<>());
    }

    /** Presentation attributes, then matching rules in order, then the style attribute; children inherit. */
    private void draw(Canvas canvas, SvgRoot element, Map<String, String> inherited) {
        // Copied so this element's values reach only its own subtree.
        Map<String, String> style = new HashMap<>(inherited);
        for (String name : new String[]{"fill", "stroke", "stroke-width"}) {
            if (element.attributes.containsKey(name)) {
                style.put(name, element.attributes.get(name));
            }
        }
        // Later matching rules override earlier ones, whatever the selector kind.
        for (Pair<String, Map<String, String>> rule : styles.m) {
            if (matches(rule.getFirst(), element)) {
                style.putAll(rule.getSecond());
            }
        }
        if (element.attributes.containsKey("style")) {
            style.putAll(SvgParser.declarations(element.attributes.get("style")));
        }
        // Defaults are fill black, stroke none and stroke width 1; the stroke is drawn after the
        // fill, so it lies on top.
        Path shape = shape(element);
        if (shape != null) {
            paint(canvas, shape, style.getOrDefault("fill", "black"), Paint.Style.FILL, 0);
            paint(canvas, shape, style.getOrDefault("stroke", "none"), Paint.Style.STROKE,
                    LengthParser.parseLength(style.getOrDefault("stroke-width", "1")));
        }
        for (SvgRoot child : element.children) {
            draw(canvas, child, style);
        }
    }

    /**
     * Recognizes only .class, #id, * and a bare tag name; ".big" matches class=" big round " after
     * trimming and splitting on whitespace, and any other text is compared literally with the tag.
     */
    private static boolean matches(String selector, SvgRoot element) {
        if (selector.startsWith(".")) {
            String classes = element.attributes.get("class");
            return classes != null && Arrays.asList(classes.trim().split("\\s+")).contains(selector.substring(1));
        }
        if (selector.startsWith("#")) {
            return selector.substring(1).equals(element.attributes.get("id"));
        }
        return selector.equals("*") || selector.equals(element.tag);
    }

    private static void paint(Canvas canvas, Path shape, String color, Paint.Style paintStyle, float strokeWidth) {
        String value = color.trim();
        if (value.equals("none")) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Color.parseColor takes no three-digit form, so "#f0a" becomes "#ff00aa"; an unrecognized
        // color throws IllegalArgumentException from parseColor.
        paint.setColor(Color.parseColor(value.replaceAll("^#(.)(.)(.)$", "#$1$1$2$2$3$3")));
        paint.setStyle(paintStyle);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawPath(shape, paint);
    }

    private static float number(SvgRoot element, String name) {
        String value = element.attributes.get(name);
        return value == null ? 0 : LengthParser.parseLength(value);
    }

    private static Path shape(SvgRoot element) {
        Path path = new Path();
        float x = number(element, "x");
        float y = number(element, "y");
        float cx = number(element, "cx");
        float cy = number(element, "cy");
        switch (element.tag) {
            case "rect":
                path.addRect(x, y, x + number(element, "width"), y + number(element, "height"), Path.Direction.CW);
                return path;
            case "circle":
                path.addCircle(cx, cy, number(element, "r"), Path.Direction.CW);
                return path;
            case "ellipse":
                path.addOval(cx - number(element, "rx"), cy - number(element, "ry"), cx + number(element, "rx"),
                        cy + number(element, "ry"), Path.Direction.CW);
                return path;
            case "line":
                path.moveTo(number(element, "x1"), number(element, "y1"));
                path.lineTo(number(element, "x2"), number(element, "y2"));
                return path;
            case "polyline":
            case "polygon":
                // "0,0 10,0 10,10" becomes "M0,0 10,0 10,10", plus Z for a polygon; the pairs
                // after the first become lines through M's implicit lineto.
                return path("M" + element.attributes.getOrDefault("points", "") + (element.tag.equals("polygon") ? "Z" : ""));
            case "path":
                return path(element.attributes.getOrDefault("d", ""));
            default:
                // Other tags give null: nothing is painted for them, but draw still visits their
                // children.
                return null;
        }
    }

    /** Path data with M, L, H, V, C, S, Q and Z, absolute and relative; a command may repeat its coordinates. */
    private static Path path(String data) {
        Path path = new Path();
        List<String> tokens = new ArrayList<>();
        for (Matcher matcher = PATH_TOKEN.matcher(data); matcher.find(); ) {
            tokens.add(matcher.group());
        }
        // (x, y) is the current point, (sx, sy) the subpath's start, (qx, qy) the last control point.
        float x = 0, y = 0, sx = 0, sy = 0, qx = 0, qy = 0;
        char command = 'M';
        int i = 0;
        while (i < tokens.size()) {
            // A bare number repeats the current command, except after Z, where parsing stops.
            if (Character.isLetter(tokens.get(i).charAt(0))) {
                command = tokens.get(i++).charAt(0);
            } else if (Character.toUpperCase(command) == 'Z') {
                break;
            }
            char absolute = Character.toUpperCase(command);
            float ox = command == absolute ? 0 : x;
            float oy = command == absolute ? 0 : y;
            float[] n = new float[6];
            int index = "ZHVMLQCS".indexOf(absolute);
            // An unsupported letter, such as A, or too few remaining tokens ends parsing with the
            // path built so far.
            int count = index < 0 ? 0 : new int[]{0, 1, 1, 2, 2, 4, 6, 4}[index];
            if (index < 0 || i + count > tokens.size()) {
                break;
            }
            for (int k = 0; k < count; k++) {
                // Lowercase commands add the current point: odd positions and V's value take oy,
                // the rest take ox.
                n[k] = Float.parseFloat(tokens.get(i++)) + (absolute == 'V' || k % 2 == 1 ? oy : ox);
            }
            // Kept for S, whose reflection uses the point before this command.
            float lastX = x, lastY = y;
            switch (absolute) {
                case 'Z':
                    path.close();
                    x = sx;
                    y = sy;
                    break;
                case 'M':
                    path.moveTo(x = sx = n[0], y = sy = n[1]);
                    // "m1 2 3 4" from 0,0 moves to (1,2); the repeated pair then acts as l and
                    // draws to (4,6).
                    command = command == 'M' ? 'L' : 'l';
                    break;
                case 'L':
                    path.lineTo(x = n[0], y = n[1]);
                    break;
                case 'H':
                    path.lineTo(x = n[0], y);
                    break;
                case 'V':
                    path.lineTo(x, y = n[0]);
                    break;
                case 'Q':
                    path.quadTo(n[0], n[1], x = n[2], y = n[3]);
                    break;
                case 'C':
                    path.cubicTo(n[0], n[1], qx = n[2], qy = n[3], x = n[4], y = n[5]);
                    break;
                default:
                    // After C 0 0 10 0 10 10, S's first control point reflects (10,0) about
                    // (10,10), giving (10,20).
                    path.cubicTo(2 * lastX - qx, 2 * lastY - qy, qx = n[0], qy = n[1], x = n[2], y = n[3]);
                    break;
            }
            // Any other command resets the control point to the current point, so a following S
            // uses that point as its first control point.
            if (absolute != 'C' && absolute != 'S') {
                qx = x;
                qy = y;
            }
        }
        return path;
    }
}
