package configvalues;

/** Holds a configuration value. */
public final class ConfigHolder {
    public ConfigValue value;
}
