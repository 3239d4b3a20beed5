// Stand-in for a class of Fresco's image pipeline.
package com.facebook.imagepipeline.nativecode;

import android.graphics.Bitmap;
import kotlin.Pair;

/** Makes bitmaps to decode into. */
public final class b_2 {
    /** A bitmap of the pair's width and height. */
    public static Bitmap C(Pair<Integer, Integer> size) {
        return Bitmap.createBitmap(size.getFirst(), size.getSecond(), Bitmap.Config.ARGB_8888);
    }
}
