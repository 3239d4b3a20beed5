// Stand-in for Expo's JSDecoratorsBridgingObject: it keeps what is registered on it.
package expo.modules.kotlin.jni.decorators;

import expo.modules.kotlin.jni.ExpectedType;
import expo.modules.kotlin.jni.JNIDeallocator;
import functions.Supplier;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The properties, objects and classes registered for one JavaScript object. */
public class JSDecoratorsBridgingObject {
    public final JNIDeallocator deallocator;
    public final Map<String, Supplier> properties = new LinkedHashMap<>();
    public final Map<String, JSDecoratorsBridgingObject> objects = new LinkedHashMap<>();
    /** Each class's prototype, takesOwner, owner class, isShared, argument types and constructor. */
    public final Map<String, List<Object>> classes = new LinkedHashMap<>();

    public JSDecoratorsBridgingObject(JNIDeallocator deallocator) {
        this.deallocator = deallocator;
    }

    public void registerProperty(String name, boolean getterTakesOwner, ExpectedType[] getterTypes, Supplier getter,
            boolean setterTakesOwner, ExpectedType[] setterTypes, Object setter) {
        properties.put(name, getter);
    }

    public void registerObject(String name, JSDecoratorsBridgingObject object) {
        objects.put(name, object);
    }

    public void registerClass(String name, JSDecoratorsBridgingObject prototype, boolean takesOwner, Class<?> ownerClass,
            boolean isShared, ExpectedType[] argumentTypes, Supplier constructor) {
        classes.put(name, Arrays.asList(prototype, takesOwner, ownerClass, isShared, argumentTypes, constructor));
    }
}
