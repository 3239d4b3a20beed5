package cache;

import android.graphics.Bitmap;

/** Bitmaps cached in memory by key. */
public interface MemoryCacheInterface {
    Bitmap get(Object key);

    void set(Object key, Bitmap bitmap);
}
