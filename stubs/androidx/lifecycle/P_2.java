// Stand-in for lifecycle's saved-state support.
package androidx.lifecycle;

import android.os.Bundle;
import java.util.Map;

/** Saves a0_2 values. */
public final class P_2 {
    /** The saved state of the values: a Bundle holding each of them. */
    public static Bundle e(a0_2 handle) {
        Bundle state = new Bundle();
        for (Map.Entry<String, String> value : handle.values.entrySet()) {
            state.putString(value.getKey(), value.getValue());
        }
        return state;
    }
}
