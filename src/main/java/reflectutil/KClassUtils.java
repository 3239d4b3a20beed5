package reflectutil;

import types.ClassRef;

/** Turns ClassRefs back into Java classes. */
public final class KClassUtils {
    public static Class<?> javaClassOf(ClassRef classRef) {
        return classRef.jClass;
    }
}
