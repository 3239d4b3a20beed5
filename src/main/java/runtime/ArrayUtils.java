/*
 * Adapts an array to an Iterator through a fixed-size list view.
 */
package runtime;

import java.util.Arrays;
import java.util.Iterator;

/** Helpers for arrays. */
public final class ArrayUtils {
    public static Iterator<Object> iteratorOf(Object[] array) {
        return Arrays.asList(array).iterator();
    }
}
