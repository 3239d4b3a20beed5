// Stand-in for Expo's SharedRef, a native object shared with JavaScript.
package expo.modules.kotlin.sharedobjects;

/** A reference to a native object of type T. */
public class SharedRef<T> {
}
