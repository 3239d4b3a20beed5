// Stand-in for Expo's ExpectedType, the JavaScript type an argument must have.
package expo.modules.kotlin.jni;

/** The JavaScript type an argument must have. */
public class ExpectedType {
}
