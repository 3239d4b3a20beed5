package classes;

import builders.ClassBuilder;
import definitions.ClassDefinition;

/** A class that a module exports: its name, components and definition. */
public final class ClassInfo {
    public final String name;
    public final ClassBuilder body;
    public final ClassDefinition definition;
    public final boolean isShared;

    public ClassInfo(String name, ClassBuilder body, ClassDefinition definition, boolean isShared) {
        this.name = name;
        this.body = body;
        this.definition = definition;
        this.isShared = isShared;
    }
}
