/*
 * Decodes one file named by system properties through DispatchSupplier and prints the image
 * wrapper's type, the bitmap's size and the sampled flag. It builds the same kind of FIT,
 * exact-precision params as the SVG tests, but with empty options, then chooses the request type
 * and dispatch kind from the file extension.
 */
package example;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import app.image.decode.DispatchSupplier;
import app.image.decode.SourceRequest;
import decoding.DecodeRequest;
import decoding.DecodeResult;
import decoding.ImageSource;
import images.BitmapWrapper;
import images.DrawableWrapper;
import java.io.File;
import java.util.HashMap;
import options.DecodeParams;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import sizes.Dimension;
import sizes.Precision;
import sizes.ScaleType;

/** Decodes -Dimage=<file> to -Dsize=<W>x<H>: kind 0 for an .svg file, kind 19 otherwise. */
@RunWith(RobolectricTestRunner.class)
public class DecodeExample {
    @Test
    public void decode() {
        // With no -Dimage property the path is null, and endsWith fails further down.
        String path = System.getProperty("image");
        // With -Dsize absent, the default 0x0 is used; a value with no "x" leaves size[1] missing
        // and throws.
        String[] size = System.getProperty("size", "0x0").split("x");
        DecodeParams params = new DecodeParams(new Dimension(Integer.parseInt(size[0]), Integer.parseInt(size[1])),
                ScaleType.FIT, Precision.EXACT, RuntimeEnvironment.getApplication(), new HashMap<>());
        ImageSource source = new ImageSource(new File(path));
        // The extension check is case-sensitive, so a name ending in ".SVG" takes the
        // DecodeRequest path.
        Object request = path.endsWith(".svg") ? new SourceRequest(source, params)
                : new DecodeRequest(source, params, new DecodeRequest.ExifMode(0));
        DecodeResult result = (DecodeResult) new DispatchSupplier(path.endsWith(".svg") ? 0 : 19, request).invoke();
        // A result that is not a BitmapWrapper is cast to a DrawableWrapper holding a
        // BitmapDrawable; any other drawable fails the cast.
        Bitmap bitmap = result.image instanceof BitmapWrapper ? ((BitmapWrapper) result.image).bitmap
                : ((BitmapDrawable) ((DrawableWrapper) result.image).drawable).getBitmap();
        System.out.println(result.image.getClass().getSimpleName() + " " + bitmap.getWidth() + "x" + bitmap.getHeight()
                + " sampled=" + result.isSampled);
    }
}
