package handlers;

import android.content.Context;

/** Handles work for one Context. */
public final class ContextHandler {
    public final Context context;

    public ContextHandler(Context context) {
        this.context = context;
    }
}
