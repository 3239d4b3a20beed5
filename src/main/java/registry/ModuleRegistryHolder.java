package registry;

import java.util.ArrayList;
import java.util.List;
import modules.ModuleInterface;

/** The modules attached to an AppContext. */
public final class ModuleRegistryHolder {
    public final List<ModuleInterface> modules = new ArrayList<>();
}
