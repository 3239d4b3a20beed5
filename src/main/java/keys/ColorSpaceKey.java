package keys;

/** The key of a decode option, with the value the option has when none is set. */
public final class ColorSpaceKey {
    public final Object defaultValue;

    public ColorSpaceKey(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
