package converters;

import types.KTypeRef;

/** A converter for one type. */
public final class ExportedObject {
    public final KTypeRef type;

    public ExportedObject(KTypeRef type) {
        this.type = type;
    }
}
