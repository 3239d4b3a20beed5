/*
 * Renders small SVG documents through the decode dispatcher under Robolectric and checks sizes and
 * single pixels of the resulting bitmaps. render writes the SVG text to a temporary file, puts the
 * css option into the options map and builds exact-precision params for the target size. It then
 * invokes DispatchSupplier with kind 0 on a SourceRequest. bitmap wraps a body in a 24-unit
 * viewBox drawn at 48x48 with FIT, so each user unit covers two pixels and the tests can give
 * pixel positions as doubled user coordinates.
 */
package app.image.decode;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;
import decoding.DecodeResult;
import decoding.ImageSource;
import images.BitmapWrapper;
import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import keys.ColorSpaceKey;
import options.DecodeParams;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import sizes.Dimension;
import sizes.Precision;
import sizes.ScaleType;

@RunWith(RobolectricTestRunner.class)
public class SvgTest {
    /**
     * The css value goes into the options even when null; the tests pass null when the document's
     * own style element should apply.
     */
    static DecodeResult render(String svg, int width, int height, ScaleType scale, String css) throws Exception {
        File file = File.createTempFile("image", ".svg");
        Files.write(file.toPath(), svg.getBytes("UTF-8"));
        Map<ColorSpaceKey, Object> options = new HashMap<>();
        options.put(SvgKeys.css, css);
        DecodeParams params = new DecodeParams(new Dimension(width, height), scale, Precision.EXACT,
                RuntimeEnvironment.getApplication(), options);
        return (DecodeResult) new DispatchSupplier(0, new SourceRequest(new ImageSource(file), params)).invoke();
    }

    static Bitmap bitmap(String body, String css) throws Exception {
        // Scale 48/24 = 2, so user point (5, 12) lands on pixel (10, 24), the probe most tests
        // read.
        return ((BitmapWrapper) render("<svg viewBox=\"0 0 24 24\">" + body + "</svg>", 48, 48, ScaleType.FIT, css).image).bitmap;
    }

    @Test
    public void viewBoxIsDrawnAtTheTargetSize() throws Exception {
        DecodeResult result = render("<svg xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 24 24\">"
                + "<rect width=\"12\" height=\"24\" fill=\"#f00\"/></svg>", 48, 48, ScaleType.FIT, null);
        Bitmap bitmap = ((BitmapWrapper) result.image).bitmap;
        // The decoder reports a vector image drawn at the requested size as sampled.
        assertTrue(result.isSampled);
        assertEquals(48, bitmap.getWidth());
        assertEquals(48, bitmap.getHeight());
        // The rect spans user x 0 to 12, pixels 0 to 23; pixel 38 is user x 19, outside it, so it
        // reads as transparent 0.
        assertEquals(Color.RED, bitmap.getPixel(10, 24));
        assertEquals(0, bitmap.getPixel(38, 24));
    }

    @Test
    public void cssOptionReplacesTheDocumentRulesAndStyleAttributesWin() throws Exception {
        String rect = "<rect class=\"half\" width=\"12\" height=\"24\" fill=\"red\"/>";
        // A css option beats the fill attribute. Without the option, the style element's lime
        // class applies, and lime is Color.GREEN. With both, the option's rules replace the
        // document's and its rect rule wins over its universal rule. An inline style attribute
        // beats the option.
        assertEquals(Color.BLUE, bitmap(rect, "rect { fill: #00f }").getPixel(10, 24));
        assertEquals(Color.GREEN, bitmap("<style>.half { fill: lime }</style>" + rect, null).getPixel(10, 24));
        assertEquals(Color.BLUE, bitmap("<style>.half { fill: lime }</style>" + rect, "* {fill: #0f0} rect, circle {fill: blue}").getPixel(10, 24));
        assertEquals(Color.BLACK, bitmap(rect.replace("/>", " style=\"fill: black\"/>"), "rect { fill: blue }").getPixel(10, 24));
    }

    @Test
    public void sizeComesFromTheViewBoxTheViewportOr512() throws Exception {
        // With no viewBox, width 100 and height 50 give the intrinsic size. FIT into 200x200
        // scales by 2 to 200x100, and (199, 99) is still inside the filled rect; FILL takes the
        // larger scale, 4, giving width 400.
        String viewport = "<svg width=\"100\" height=\"50\"><rect width=\"100\" height=\"50\"/></svg>";
        Bitmap fit = ((BitmapWrapper) render(viewport, 200, 200, ScaleType.FIT, null).image).bitmap;
        assertEquals(200, fit.getWidth());
        assertEquals(100, fit.getHeight());
        assertEquals(Color.BLACK, fit.getPixel(199, 99));
        assertEquals(400, ((BitmapWrapper) render(viewport, 200, 200, ScaleType.FILL, null).image).bitmap.getWidth());
        // A percentage width gives no absolute size and the target is 0x0, so the 512 square
        // fallback is used.
        Bitmap fallback = ((BitmapWrapper) render("<svg width=\"50%\"/>", 0, 0, ScaleType.FIT, null).image).bitmap;
        assertEquals(512, fallback.getWidth());
        assertEquals(512, fallback.getHeight());
    }

    @Test
    public void pathCommandsDrawWhereTheyLie() throws Exception {
        // The default fill is black; pixel (4, 4) is user (2, 2), inside the upper-left triangle,
        // while (44, 44) is user (22, 22), outside it.
        Bitmap triangle = bitmap("<path d=\"M0 0 L24 0 L0 24 Z\"/>", null);
        assertEquals(Color.BLACK, triangle.getPixel(4, 4));
        assertEquals(0, triangle.getPixel(44, 44));
        // After the relative move to (12, 0), the extra pair is a relative line to (24, 0); v and
        // h then close off the right half, so user x 20 is blue and user x 4 is empty.
        Bitmap relative = bitmap("<path d=\"m12 0 12 0 v24 h-12 z\" fill=\"blue\"/>", null);
        assertEquals(Color.BLUE, relative.getPixel(40, 10));
        assertEquals(0, relative.getPixel(8, 10));
        // Every control point coincides with an end point, including the one S reflects, so the
        // curves are straight edges of the whole square and user (2, 22) is filled.
        Bitmap curves = bitmap("<path d=\"M0 0 C0 0 24 0 24 0 S24 24 24 24 Q0 24 0 24 Z\"/>", null);
        assertEquals(Color.BLACK, curves.getPixel(4, 44));
        // A 4-unit stroke is 8 pixels centred on row 24, so rows 20 to 27 are red and row 4 is
        // untouched.
        Bitmap stroke = bitmap("<line x1=\"0\" y1=\"12\" x2=\"24\" y2=\"12\" stroke=\"red\" stroke-width=\"4\"/>", null);
        assertEquals(Color.RED, stroke.getPixel(24, 24));
        assertEquals(0, stroke.getPixel(24, 4));
    }

    @Test
    public void emptyFileIsRefused() throws Exception {
        // An empty document must throw, and the exception must carry a message.
        try {
            render("", 48, 48, ScaleType.FIT, null);
            fail();
        } catch (Exception e) {
            assertNotNull(e.getMessage());
        }
    }
}
