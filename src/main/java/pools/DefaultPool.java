/*
 * Caches bitmaps by key behind weak references, so the map itself never keeps a bitmap alive.
 */
package pools;

import android.graphics.Bitmap;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/** Cache entries held weakly: one lives while something else holds its bitmap. */
public final class DefaultPool {
    public final int kind;
    private final Map<Object, WeakReference<Bitmap>> entries = new HashMap<>();

    public DefaultPool(int kind) {
        this.kind = kind;
    }

    /**
     * Returns null both for an unknown key and for a key whose bitmap has been collected.
     */
    public Bitmap get(Object key) {
        WeakReference<Bitmap> entry = entries.get(key);
        return entry == null ? null : entry.get();
    }

    public void put(Object key, Bitmap bitmap) {
        entries.put(key, new WeakReference<>(bitmap));
    }
}
