/*
 * Pairs an image source with the parameters for decoding it, both fixed at construction.
 */
package app.image.decode;

import decoding.ImageSource;
import options.DecodeParams;

/** An image source to decode, and how. */
public final class SourceRequest {
    public final ImageSource imageSource;
    public final DecodeParams params;

    public SourceRequest(ImageSource imageSource, DecodeParams params) {
        this.imageSource = imageSource;
        this.params = params;
    }
}
