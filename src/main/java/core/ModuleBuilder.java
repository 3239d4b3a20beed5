/*
 * Pairs a module with its definition for building its JavaScript object; attachComponents copies a
 * ClassBuilder's properties onto a JSDecoratorsBridgingObject through registerProperty.
 * ModuleRegistrar calls it for each view prototype it builds.
 */
package core;

import builders.ClassBuilder;
import expo.modules.kotlin.jni.ExpectedType;
import expo.modules.kotlin.jni.decorators.JSDecoratorsBridgingObject;
import functions.Supplier;
import java.util.Map;
import modules.ModuleDefinition;
import modules.ModuleInterface;

/** Builds the JavaScript object of a module from its definition. */
public final class ModuleBuilder {
    public boolean jsObjectCreated;
    public final ModuleInterface module;
    public final ModuleDefinition definition;

    public ModuleBuilder(ModuleInterface module, ModuleDefinition definition) {
        this.module = module;
        this.definition = definition;
    }

    /** Registers each of the components' properties, read-only, on the object. */
    public static void attachComponents(ModuleBuilder builder, AppContext appContext, ClassBuilder components,
            JSDecoratorsBridgingObject object, String name) {
        // ClassBuilder keeps its properties in a LinkedHashMap, so they are registered in the
        // order they were added.
        for (Map.Entry<String, Supplier> property : components.properties.entrySet()) {
            object.registerProperty(property.getKey(), false, new ExpectedType[0], property.getValue(), false,
                    new ExpectedType[0], null);
        }
    }
}
