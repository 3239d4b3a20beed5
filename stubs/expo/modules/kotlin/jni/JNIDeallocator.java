// Stand-in for Expo's JNI deallocator, which frees native JavaScript objects.
package expo.modules.kotlin.jni;

/** Frees the runtime's objects; here there are none to free. */
public class JNIDeallocator {
}
