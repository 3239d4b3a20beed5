package runtime;

import types.ClassRef;

/** Turns Java classes into ClassRefs. */
public final class TypeUtils {
    public static final TypeUtils instance = new TypeUtils();

    public ClassRef kotlinClass(Class<?> jClass) {
        return new ClassRef(jClass);
    }
}
