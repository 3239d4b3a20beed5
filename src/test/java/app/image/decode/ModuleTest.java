/*
 * Checks two dispatch jobs: kind 5, which finds the type that a shared ref wraps by walking a
 * class's supertypes, and kind 23, which turns a module definition into the object exposed to
 * JavaScript, with its name, properties, view prototypes and classes.
 */
package app.image.decode;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import builders.ClassBuilder;
import classes.ClassInfo;
import core.AppContext;
import core.ModuleBuilder;
import definitions.ClassDefinition;
import expo.modules.kotlin.jni.ExpectedType;
import expo.modules.kotlin.jni.JavaScriptModuleObject;
import expo.modules.kotlin.jni.decorators.JSDecoratorsBridgingObject;
import expo.modules.kotlin.sharedobjects.SharedRef;
import expo.modules.speechrecognition.ExpoSpeechRecognitionModule;
import functions.Supplier;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import modules.ModuleDefinition;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import typerefs.TypeRefWrapper;
import types.KTypeRef;

@RunWith(RobolectricTestRunner.class)
public class ModuleTest {
    /**
     * A direct subclass that binds the inner type to Bitmap.
     */
    static class ImageRef extends SharedRef<Bitmap> {
    }

    /**
     * Gets Bitmap only through ImageRef and adds an interface to the supertypes being walked.
     */
    static class CroppedRef extends ImageRef implements java.io.Serializable {
    }

    @SuppressWarnings("rawtypes")
    static class RawRef extends SharedRef {
    }

    /**
     * Read only for its generic type, which has a wildcard argument.
     */
    SharedRef<?> anyRef;

    static Object innerType(java.lang.reflect.Type type) {
        return new DispatchSupplier(5, new TypeRefWrapper(new KTypeRef(type))).invoke();
    }

    @Test
    public void sharedRefInnerTypeIsFoundUpTheSupertypes() throws Exception {
        assertSame(Bitmap.class, ((KTypeRef) innerType(ImageRef.class)).type);
        assertSame(Bitmap.class, ((KTypeRef) innerType(CroppedRef.class)).type);
        // A wildcard is the star projection, which has no type, so the result is null; a type that
        // is not a shared ref also gives null.
        assertNull(innerType(getClass().getDeclaredField("anyRef").getGenericType()));
        assertNull(innerType(String.class));
        try {
            // A raw subclass has a shared ref supertype with no type argument, and that is an
            // error rather than null.
            innerType(RawRef.class);
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().endsWith("RawRef type should contain the type of the inner ref"));
        }
    }

    @Test
    public void moduleObjectHoldsItsNamePropertiesViewsAndClasses() {
        ClassBuilder camera = new ClassBuilder();
        camera.properties.put("zoom", () -> 2);
        ClassBuilder view = new ClassBuilder();
        view.properties.put("flash", () -> true);
        ExpectedType width = new ExpectedType();
        ClassDefinition photo = new ClassDefinition(new KTypeRef(ImageRef.class), Arrays.asList(width), StringBuilder::new);
        ClassDefinition album = new ClassDefinition(null, Collections.emptyList(), Object::new);
        ModuleDefinition definition = new ModuleDefinition("Camera", camera, Collections.singletonMap("CameraView", view),
                Arrays.asList(new ClassInfo("Photo", new ClassBuilder(), photo, true), new ClassInfo("Album", view, album, false)));
        ModuleBuilder builder = new ModuleBuilder(new ExpoSpeechRecognitionModule(new AppContext(), "en"), definition);
        JavaScriptModuleObject module = (JavaScriptModuleObject) new DispatchSupplier(23, builder).invoke();
        // Building sets the builder's created flag.
        assertTrue(builder.jsObjectCreated);
        assertEquals("Camera", module.name);
        JSDecoratorsBridgingObject object = module.decorations;
        // The module name is also exposed as a property.
        assertEquals("Camera", object.properties.get("__expo_module_name__").invoke());
        assertEquals(2, object.properties.get("zoom").invoke());
        assertEquals(true, object.objects.get("ViewPrototypes").objects.get("CameraView").properties.get("flash").invoke());
        List<Object> photoClass = object.classes.get("Photo");
        // Entries 1 to 3 follow the definition: the typed Photo, marked true in its ClassInfo,
        // gives true, its class and true, while the untyped Album, marked false, gives false, null
        // and false.
        assertEquals(Arrays.asList(true, ImageRef.class, true), photoClass.subList(1, 4));
        // Entry 4 holds the definition's expected argument types as an array.
        assertArrayEquals(new ExpectedType[]{width}, (ExpectedType[]) photoClass.get(4));
        Supplier constructor = (Supplier) photoClass.get(5);
        // Entry 5 builds a new object on each call.
        assertNotSame(constructor.invoke(), constructor.invoke());
        assertTrue(constructor.invoke() instanceof StringBuilder);
        List<Object> albumClass = object.classes.get("Album");
        assertEquals(Arrays.asList(false, null, false), albumClass.subList(1, 4));
        // Entry 0 is the class prototype, built from the ClassInfo's builder, so Album gets the
        // view builder's flash property.
        assertTrue(((JSDecoratorsBridgingObject) albumClass.get(0)).properties.containsKey("flash"));
    }
}
