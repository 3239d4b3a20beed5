package collections;

import java.util.List;

/** Helpers for lists. */
public final class ListHelpers {
    /** The first element, or null when the list is empty. */
    public static Object firstOf(List<?> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    public static Object headOrNull(List<?> list) {
        return firstOf(list);
    }
}
