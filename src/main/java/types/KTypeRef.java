package types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.List;

/** A type as java.lang.reflect gives it: a class, or a class with type arguments. */
public final class KTypeRef {
    public final Type type;

    public KTypeRef(Type type) {
        this.type = type;
    }

    public TypeClassifierRef classifier() {
        Type raw = type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type;
        return raw instanceof Class ? new ClassRef((Class<?>) raw) : null;
    }

    /** The type arguments; a wildcard is the star projection. */
    public List<TypeProjectionRef> arguments() {
        List<TypeProjectionRef> arguments = new ArrayList<>();
        if (type instanceof ParameterizedType) {
            for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                arguments.add(argument instanceof WildcardType ? TypeProjectionRef.star
                        : new TypeProjectionRef(new KTypeRef(argument)));
            }
        }
        return arguments;
    }

    @Override
    public String toString() {
        return type.getTypeName();
    }
}
