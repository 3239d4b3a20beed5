/*
 * Wraps a Java class as a type classifier that lists its declared supertypes with their type
 * arguments, and compares by class identity.
 */
package types;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/** A class, with its supertypes as written in its declaration. */
public final class ClassRef implements TypeClassifierRef {
    public final Class<?> jClass;

    public ClassRef(Class<?> jClass) {
        this.jClass = jClass;
    }

    /** The generic superclass first, then the generic interfaces. */
    public List<KTypeRef> supertypes() {
        List<KTypeRef> supertypes = new ArrayList<>();
        // Interfaces, Object and primitives have no superclass, so for them only their interfaces
        // are listed, if there are any.
        if (jClass.getGenericSuperclass() != null) {
            supertypes.add(new KTypeRef(jClass.getGenericSuperclass()));
        }
        for (Type type : jClass.getGenericInterfaces()) {
            supertypes.add(new KTypeRef(type));
        }
        return supertypes;
    }

    @Override
    public boolean equals(Object other) {
        // Two refs are equal exactly when they wrap the same Class object, and hashCode follows
        // the class.
        return other instanceof ClassRef && ((ClassRef) other).jClass == jClass;
    }

    @Override
    public int hashCode() {
        return jClass.hashCode();
    }

    @Override
    public String toString() {
        return jClass.getName();
    }
}
