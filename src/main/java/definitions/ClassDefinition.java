package definitions;

import expo.modules.kotlin.jni.ExpectedType;
import functions.Supplier;
import java.util.List;
import types.KTypeRef;

/** How an exported class is built: its owner type, the types of its arguments, its constructor. */
public final class ClassDefinition {
    public final KTypeRef ownerType;
    private final List<ExpectedType> argumentTypes;
    public final Supplier constructor;

    public ClassDefinition(KTypeRef ownerType, List<ExpectedType> argumentTypes, Supplier constructor) {
        this.ownerType = ownerType;
        this.argumentTypes = argumentTypes;
        this.constructor = constructor;
    }

    /** Whether an instance is built for an owner of ownerType. */
    public boolean takesOwner() {
        return ownerType != null;
    }

    public List<ExpectedType> argumentTypes() {
        return argumentTypes;
    }
}
