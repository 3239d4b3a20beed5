package modules;

import builders.ClassBuilder;
import classes.ClassInfo;
import java.util.List;
import java.util.Map;

/** What a module exports: its own components, its views by name, and its classes. */
public final class ModuleDefinition {
    public final String name;
    public final ClassBuilder objectDefinition;
    public final Map<String, ClassBuilder> views;
    public final List<ClassInfo> classes;

    public ModuleDefinition(String name, ClassBuilder objectDefinition, Map<String, ClassBuilder> views, List<ClassInfo> classes) {
        this.name = name;
        this.objectDefinition = objectDefinition;
        this.views = views;
        this.classes = classes;
    }
}
