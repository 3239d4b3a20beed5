package decoder;

/** Makes decoders; DecoderWrapper hands it on. */
public class DecoderFactory {
}
