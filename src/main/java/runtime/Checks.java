/*
 * Static equality and null checks built on java.util.Objects.
 */
package runtime;

import java.util.Objects;

/** Equality and null checks. */
public final class Checks {
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static void checkNotNull(Object value) {
        Objects.requireNonNull(value);
    }

    /**
     * Throws NullPointerException with a message that names the parameter; the message is built
     * only when value is null.
     */
    public static void checkNotNullParameter(String name, Object value) {
        Objects.requireNonNull(value, () -> "Parameter specified as non-null is null: " + name);
    }
}
