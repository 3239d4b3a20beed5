// Stand-in for a lifecycle class that keeps values to be saved with its owner's state.
package androidx.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

/** Values kept across the owner's recreation. */
public class a0_2 {
    public final Map<String, String> values = new LinkedHashMap<>();
}
