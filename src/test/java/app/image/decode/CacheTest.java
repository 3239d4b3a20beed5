/*
 * Checks how the cache holder built by dispatch kind 18 sizes its memory cache from the device
 * memory class, and what happens to entries that outgrow it.
 */
package app.image.decode;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import cache.CacheHolder;
import com.google.android.gms.internal.play_billing.s_2;
import contextholder.ContextHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheTest {
    /**
     * Sets the shadowed memory class and low-RAM flag before building, because the cache takes its
     * size from them when it is made.
     */
    static CacheHolder cache(int memoryClassMb, boolean lowRam) {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getSystemService(ActivityManager.class)).setMemoryClass(memoryClassMb);
        shadowOf(context.getSystemService(ActivityManager.class)).setIsLowRamDevice(lowRam);
        return (CacheHolder) new DispatchSupplier(18, new ContextHolder(context)).invoke();
    }

    @Test
    public void strongSizeIsAShareOfTheMemoryClass() {
        // 256 MB is 268435456 bytes; 20% of that is 53687091, and on a low-RAM device 15% gives
        // 40265318.
        assertEquals(53687091L, ((s_2) cache(256, false).memoryCache).maxSize);
        assertEquals(40265318L, ((s_2) cache(256, true).memoryCache).maxSize);
    }

    @Test
    public void leastRecentlyUsedIsEvictedToThePool() {
        // 20% of 1 MB holds two 150x150 bitmaps of 90000 bytes, not three.
        CacheHolder cache = cache(1, false);
        Bitmap a = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        Bitmap b = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        Bitmap c = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        cache.set("a", a);
        cache.set("b", b);
        // Reading a makes it the most recently used entry, so adding c evicts b rather than a.
        assertSame(a, cache.get("a"));
        cache.set("c", c);
        assertSame(a, cache.memoryCache.get("a"));
        assertNull(cache.memoryCache.get("b"));
        assertSame(b, cache.get("b"));
        assertSame(c, cache.get("c"));
        // At 360000 bytes this bitmap is larger than the 209715-byte limit, so the memory cache
        // does not keep it, but get still returns it and a stays in place.
        Bitmap large = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        cache.set("large", large);
        assertNull(cache.memoryCache.get("large"));
        assertSame(large, cache.get("large"));
        assertSame(a, cache.memoryCache.get("a"));
    }
}
