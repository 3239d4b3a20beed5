/*
 * Records suppressed on thrown through Throwable.addSuppressed, which rejects a null suppressed or
 * a throwable suppressing itself.
 */
package errors;

/** Helpers for throwables. */
public final class Throwables {
    public static void addSuppressed(Throwable thrown, Throwable suppressed) {
        thrown.addSuppressed(suppressed);
    }
}
