/*
 * Decodes a 400 by 300 blue image through dispatch kind 19 and checks the bitmap size, the sampled
 * flag, EXIF rotation, the RGB_565 option and how failures are reported. Each request fits the
 * image inside the target, so the smaller of the two side ratios sets the scale.
 */
package app.image.decode;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import decoding.DecodeRequest;
import decoding.DecodeResult;
import decoding.ImageSource;
import images.DrawableWrapper;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import keys.ColorSpaceKey;
import options.DecodeOptionKeyList;
import options.DecodeParams;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import sizes.Dimension;
import sizes.Precision;
import sizes.ScaleType;
import streams.Source;

@RunWith(RobolectricTestRunner.class)
public class DecodeTest {
    /**
     * Writes the bitmap to a temporary file in the given format at quality 90, so each test
     * decodes real encoded bytes.
     */
    static File image(Bitmap.CompressFormat format) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = File.createTempFile("image", ".img");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 90, out);
        }
        return file;
    }

    /**
     * Always uses FIT and ExifMode 0; only the size, precision and options change from call to
     * call.
     */
    static DecodeResult decode(ImageSource source, int width, int height, Precision precision, Map<ColorSpaceKey, Object> options) {
        DecodeParams params = new DecodeParams(new Dimension(width, height), ScaleType.FIT, precision,
                RuntimeEnvironment.getApplication(), options);
        return (DecodeResult) new DispatchSupplier(19, new DecodeRequest(source, params, new DecodeRequest.ExifMode(0))).invoke();
    }

    static Bitmap bitmap(DecodeResult result) {
        // Unwraps the decoded image down to its bitmap; a result that is not a bitmap drawable
        // fails this cast.
        return ((BitmapDrawable) ((DrawableWrapper) result.image).drawable).getBitmap();
    }

    static void assertSize(int width, int height, boolean sampled, DecodeResult result) {
        assertEquals(width, bitmap(result).getWidth());
        assertEquals(height, bitmap(result).getHeight());
        assertEquals(sampled, result.isSampled);
    }

    @Test
    public void imageIsSampledToFitAndNeverUpscaledWhenInexact() throws Exception {
        ImageSource png = new ImageSource(image(Bitmap.CompressFormat.PNG));
        // A 100 by 100 target gives scale min(100/400, 100/300) = 0.25, so the result is 100 by
        // 75.
        assertSize(100, 75, true, decode(png, 100, 100, Precision.EXACT, new HashMap<>()));
        // When both sides are undefined, the source size is used and nothing is sampled.
        assertSize(400, 300, false, decode(png, 0, 0, Precision.EXACT, new HashMap<>()));
        // The scale would be 2, but INEXACT precision keeps the source size rather than upscale.
        assertSize(400, 300, false, decode(png, 800, 800, Precision.INEXACT, new HashMap<>()));
        // EXACT does upscale to 800 by 600, and that still counts as sampled.
        assertSize(800, 600, true, decode(png, 800, 800, Precision.EXACT, new HashMap<>()));
        // A scale of 0.375 makes the height 112.5, which is rounded to 113.
        assertSize(150, 113, true, decode(png, 150, 150, Precision.EXACT, new HashMap<>()));
    }

    @Test
    public void jpegIsTurnedByItsExifOrientationAndMayBeRgb565() throws Exception {
        File jpeg = image(Bitmap.CompressFormat.JPEG);
        ExifInterface exif = new ExifInterface(jpeg.getPath());
        // In EXIF, orientation 6 means a 90 degree clockwise turn, so the 400 by 300 image comes
        // back as 300 by 400.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();
        Map<ColorSpaceKey, Object> options = new HashMap<>();
        // With this option set, the JPEG, which has no alpha, decodes as RGB_565.
        options.put(DecodeOptionKeyList.allowRgb565, true);
        DecodeResult result = decode(new ImageSource(jpeg), 0, 0, Precision.EXACT, options);
        assertSize(300, 400, false, result);
        assertEquals(Bitmap.Config.RGB_565, bitmap(result).getConfig());
    }

    @Test
    public void undecodableBytesAndReadFailuresAreThrown() throws Exception {
        File junk = File.createTempFile("junk", ".img");
        java.nio.file.Files.write(junk.toPath(), "no image here".getBytes());
        try {
            decode(new ImageSource(junk), 10, 10, Precision.EXACT, new HashMap<>());
            fail();
        } catch (IllegalStateException e) {
            // Bytes that no codec recognises come back as an IllegalStateException, not as a null
            // result.
            assertTrue(e.getMessage().startsWith("BitmapFactory returned a null bitmap"));
        }
        IOException failure = new IOException("disk gone");
        Source broken = new Source() {
            public int read(byte[] buffer, int offset, int count) throws IOException {
                throw failure;
            }

            public void close() {
            }
        };
        try {
            // Overrides source() so every read throws; the same IOException instance must reach
            // the caller without being wrapped.
            decode(new ImageSource(junk) {
                public Source source() {
                    return broken;
                }
            }, 10, 10, Precision.EXACT, new HashMap<>());
            fail();
        } catch (Exception e) {
            assertSame(failure, e);
        }
    }
}
