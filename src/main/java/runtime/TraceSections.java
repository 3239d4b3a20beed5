package runtime;

import android.os.Trace;
import com.bumptech.glide.d_2;

/** Begins trace sections; each is ended by Trace.endSection. */
public final class TraceSections {
    public static void begin(String prefix, String name) {
        Trace.beginSection(d_2.F(prefix + name));
    }
}
