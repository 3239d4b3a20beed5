package configvalues;

/** A configuration value, made once by its ConfigHolderSource. */
public class ConfigValue {
}
