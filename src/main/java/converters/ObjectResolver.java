package converters;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import types.KTypeRef;

/** The converters registered for types. */
public class ObjectResolver {
    public final Map<Type, ExportedObject> converters = new HashMap<>();

    /** The converter registered for the type, or null when there is none. */
    public ExportedObject converterFor(KTypeRef type) {
        return converters.get(type.type);
    }
}
