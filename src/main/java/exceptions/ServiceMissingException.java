package exceptions;

import types.ClassRef;

/** Thrown when an AppContext has no service of the class asked for. */
public final class ServiceMissingException extends RuntimeException {
    public final int kind;

    public ServiceMissingException(ClassRef serviceClass, int kind) {
        super("Service " + serviceClass + " is missing");
        this.kind = kind;
    }
}
