package typerefs;

import kotlin.Lazy;
import kotlin.LazyKt;
import types.KTypeRef;

/** A type with its resolved form, made when first asked for. */
public final class TypeRefWrapper {
    public final KTypeRef type;
    public final Lazy<KTypeRef> resolvedType;

    public TypeRefWrapper(KTypeRef type) {
        this.type = type;
        this.resolvedType = LazyKt.lazy(() -> type);
    }
}
