package types;

/** A type argument: a type, or the star projection, which has none. */
public final class TypeProjectionRef {
    public static final TypeProjectionRef star = new TypeProjectionRef(null);

    public final KTypeRef type;

    public TypeProjectionRef(KTypeRef type) {
        this.type = type;
    }
}
