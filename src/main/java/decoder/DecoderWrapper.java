package decoder;

/** Wraps a decoder factory. */
public final class DecoderWrapper {
    public final DecoderFactory factory;

    public DecoderWrapper(DecoderFactory factory) {
        this.factory = factory;
    }
}
