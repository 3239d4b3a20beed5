package cache;

import android.graphics.Bitmap;
import pools.DefaultPool;

/** A memory cache: its strong part first, then the pool of weakly held entries. */
public final class CacheHolder {
    public final MemoryCacheInterface memoryCache;
    public final DefaultPool pool;

    public CacheHolder(MemoryCacheInterface memoryCache, DefaultPool pool) {
        this.memoryCache = memoryCache;
        this.pool = pool;
    }

    public Bitmap get(Object key) {
        Bitmap bitmap = memoryCache.get(key);
        return bitmap != null ? bitmap : pool.get(key);
    }

    public void set(Object key, Bitmap bitmap) {
        memoryCache.set(key, bitmap);
    }
}
