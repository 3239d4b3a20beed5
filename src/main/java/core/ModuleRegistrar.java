/*
 * Builds one prototype object per view and registers it under the view's name on a shared target.
 * invoke fills a fresh object through ModuleBuilder.attachComponents before registering it.
 */
package core;

import builders.ClassBuilder;
import expo.modules.kotlin.jni.JNIDeallocator;
import expo.modules.kotlin.jni.decorators.JSDecoratorsBridgingObject;

/** Builds the prototype of each view it is given and registers it on one object. */
public final class ModuleRegistrar {
    public final JNIDeallocator deallocator;
    public final JSDecoratorsBridgingObject target;
    public final ModuleBuilder builder;
    public final AppContext appContext;

    public ModuleRegistrar(JNIDeallocator deallocator, JSDecoratorsBridgingObject target, ModuleBuilder builder, AppContext appContext) {
        this.deallocator = deallocator;
        this.target = target;
        this.builder = builder;
        this.appContext = appContext;
    }

    public void invoke(String viewName, ClassBuilder components) {
        // A new object for each call, made with the shared deallocator, so views never share
        // property registrations.
        JSDecoratorsBridgingObject prototype = new JSDecoratorsBridgingObject(deallocator);
        ModuleBuilder.attachComponents(builder, appContext, components, prototype, viewName);
        target.registerObject(viewName, prototype);
    }
}
