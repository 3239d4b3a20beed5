package builders;

import functions.Supplier;
import java.util.LinkedHashMap;
import java.util.Map;

/** The components of an object or class: its properties, each with its getter. */
public final class ClassBuilder {
    public final Map<String, Supplier> properties = new LinkedHashMap<>();
}
