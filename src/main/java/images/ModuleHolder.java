package images;

import core.AppContext;

/** Holds the AppContext whose module registry it serves. */
public final class ModuleHolder {
    public final AppContext registryOwner;

    public ModuleHolder(AppContext registryOwner) {
        this.registryOwner = registryOwner;
    }
}
