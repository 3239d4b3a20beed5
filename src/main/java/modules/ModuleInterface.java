package modules;

import core.AppContext;
import core.RuntimeContext;

/** A module of the app: it lives in an AppContext and makes its objects in a runtime. */
public interface ModuleInterface {
    AppContext getAppContext();

    RuntimeContext getRuntimeContext();
}
