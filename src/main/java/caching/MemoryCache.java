/*
 * Serves either as a bitmap cache backed only by a DefaultPool, or as a Supplier that gives a
 * module's name, depending on which constructor made it.
 */
package caching;

import android.graphics.Bitmap;
import cache.MemoryCacheInterface;
import core.ModuleBuilder;
import functions.Supplier;
import pools.DefaultPool;

/** On a pool, a memory cache that holds nothing strongly; on a ModuleBuilder, its name's getter. */
public final class MemoryCache implements MemoryCacheInterface, Supplier {
    /**
     * get and set need the pool constructor, and invoke needs the ModuleBuilder one, since each
     * constructor leaves the other field null.
     */
    public final DefaultPool pool;
    public final ModuleBuilder moduleBuilder;

    public MemoryCache(DefaultPool pool) {
        this.pool = pool;
        this.moduleBuilder = null;
    }

    public MemoryCache(ModuleBuilder moduleBuilder) {
        this.pool = null;
        this.moduleBuilder = moduleBuilder;
    }

    @Override
    public Bitmap get(Object key) {
        return pool.get(key);
    }

    @Override
    public void set(Object key, Bitmap bitmap) {
        pool.put(key, bitmap);
    }

    @Override
    public Object invoke() {
        return moduleBuilder.definition.name;
    }
}
