package converters;

import types.KTypeRef;

/** The shared converters: one is made for a type the first time it is looked up. */
public final class TypeResolverRegistry extends ObjectResolver {
    public static final TypeResolverRegistry shared = new TypeResolverRegistry();

    public ExportedObject lookup(KTypeRef type) {
        return converters.computeIfAbsent(type.type, key -> new ExportedObject(type));
    }
}
