// Stand-in for Expo's bridge module, which shows an AppContext's modules to React Native.
package expo.modules.kotlin;

import core.AppContext;
import java.util.ArrayList;
import java.util.List;
import modules.ModuleInterface;

/** Shows the modules of one AppContext. */
public class ExpoBridgeModule {
    public final AppContext appContext;

    public ExpoBridgeModule(AppContext appContext) {
        this.appContext = appContext;
    }

    /** The names of the modules attached to the AppContext. */
    public static List<String> a(ExpoBridgeModule bridge) {
        List<String> names = new ArrayList<>();
        for (ModuleInterface module : bridge.appContext.registry.getValue().modules) {
            names.add(module.getClass().getSimpleName());
        }
        return names;
    }
}
