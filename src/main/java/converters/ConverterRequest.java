package converters;

import types.KTypeRef;

/** Asks for a converter for a type, first from the resolver when there is one. */
public final class ConverterRequest {
    public final ObjectResolver resolver;
    public final KTypeRef type;

    public ConverterRequest(ObjectResolver resolver, KTypeRef type) {
        this.resolver = resolver;
        this.type = type;
    }
}
