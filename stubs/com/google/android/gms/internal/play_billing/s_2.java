// Stand-in for a class that holds SVG style rules, or a memory cache of bitmaps.
package com.google.android.gms.internal.play_billing;

import android.graphics.Bitmap;
import cache.MemoryCacheInterface;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import pools.DefaultPool;

/** Style rules, or a least-recently-used cache of bitmaps that evicts into a pool. */
public final class s_2 implements MemoryCacheInterface {
    public final int kind;
    /** Each rule's selector with its declarations, in the order written. */
    public List<Pair<String, Map<String, String>>> m;
    public final long maxSize;
    public final DefaultPool pool;
    private final LinkedHashMap<Object, Bitmap> entries = new LinkedHashMap<>(16, 0.75f, true);
    private long size;

    public s_2(int kind) {
        this(kind, 0, null);
    }

    public s_2(long maxSize, DefaultPool pool) {
        this(0, maxSize, pool);
    }

    private s_2(int kind, long maxSize, DefaultPool pool) {
        this.kind = kind;
        this.maxSize = maxSize;
        this.pool = pool;
    }

    @Override
    public Bitmap get(Object key) {
        return entries.get(key);
    }

    /** A bitmap larger than maxSize goes to the pool alone. */
    @Override
    public void set(Object key, Bitmap bitmap) {
        Bitmap old = entries.remove(key);
        if (old != null) {
            size -= old.getAllocationByteCount();
        }
        if (bitmap.getAllocationByteCount() > maxSize) {
            pool.put(key, bitmap);
            return;
        }
        entries.put(key, bitmap);
        size += bitmap.getAllocationByteCount();
        for (Iterator<Map.Entry<Object, Bitmap>> it = entries.entrySet().iterator(); size > maxSize; ) {
            Map.Entry<Object, Bitmap> eldest = it.next();
            it.remove();
            size -= eldest.getValue().getAllocationByteCount();
            pool.put(eldest.getKey(), eldest.getValue());
        }
    }
}
