package core;

import kotlin.Lazy;
import kotlin.LazyKt;
import modules.ModuleInterface;
import registry.ModuleRegistryHolder;

/** The context that modules are attached to: their registry and the app's services. */
public final class AppContext {
    public final ServiceHolder serviceHolder = new ServiceHolder();
    public final Lazy<ModuleRegistryHolder> registry = LazyKt.lazy(ModuleRegistryHolder::new);

    /** Puts the module in this context's registry and gives that registry. */
    public ModuleRegistryHolder attach(ModuleInterface module) {
        ModuleRegistryHolder holder = registry.getValue();
        holder.modules.add(module);
        return holder;
    }
}
