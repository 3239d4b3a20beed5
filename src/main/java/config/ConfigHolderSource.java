package config;

import configvalues.ConfigValue;
import kotlin.Lazy;
import kotlin.LazyKt;

/** Makes its configuration the first time it is read. */
public final class ConfigHolderSource {
    public final Lazy<ConfigValue> config = LazyKt.lazy(ConfigValue::new);
}
