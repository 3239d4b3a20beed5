package core;

import expo.modules.kotlin.jni.JNIDeallocator;

/** The JavaScript runtime a module's objects are made in. */
public final class RuntimeContext {
    public final JNIDeallocator deallocator;

    public RuntimeContext(JNIDeallocator deallocator) {
        this.deallocator = deallocator;
    }
}
