/*
 * Wraps a plain Source so its bytes can be peeked at and read again.
 */
package streams;

/** Makes sources. */
public final class SourceFactory {
    public static BufferedSource buffer(Source source) {
        return new BufferedSource(source);
    }
}
