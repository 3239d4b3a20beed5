/*
 * Supplier that builds an instance of a registered class by running its ClassDefinition's
 * constructor supplier each time it is invoked.
 */
package billing;

import core.AppContext;
import definitions.ClassDefinition;
import functions.Supplier;

/** Builds an instance of a registered class through its definition. */
public final class ClassRegistrationCallback implements Supplier {
    public final int kind;
    public final ClassDefinition definition;
    public final String name;
    public final AppContext appContext;

    public ClassRegistrationCallback(int kind, ClassDefinition definition, String name, AppContext appContext) {
        this.kind = kind;
        this.definition = definition;
        this.name = name;
        this.appContext = appContext;
    }

    @Override
    public Object invoke() {
        // Nothing is cached here: each invoke calls the constructor supplier again and returns its
        // result unchanged.
        return definition.constructor.invoke();
    }
}
