/*
 * Wraps one AppContext fixed at construction; getAppContext returns that same instance, which
 * subclasses can also read directly.
 */
package contexts;

import core.AppContext;

/** Gives access to an AppContext. */
public class AppContextHolder {
    public final AppContext appContext;

    public AppContextHolder(AppContext appContext) {
        this.appContext = appContext;
    }

    public AppContext getAppContext() {
        return appContext;
    }
}
