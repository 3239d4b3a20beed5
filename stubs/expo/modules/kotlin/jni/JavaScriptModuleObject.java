// Stand-in for Expo's JavaScriptModuleObject: it keeps what it is given.
package expo.modules.kotlin.jni;

import expo.modules.kotlin.jni.decorators.JSDecoratorsBridgingObject;

/** A module's object in the JavaScript runtime. */
public class JavaScriptModuleObject {
    public final JNIDeallocator deallocator;
    public final String name;
    public JSDecoratorsBridgingObject decorations;

    public JavaScriptModuleObject(JNIDeallocator deallocator, String name) {
        this.deallocator = deallocator;
        this.name = name;
    }

    public void decorate(JSDecoratorsBridgingObject decorations) {
        this.decorations = decorations;
    }
}
