package holders;

import svg.SvgDocument;
import svg.SvgViewBox;

/** Holds a stored value: an SvgDocument, or the SharedPreferences a Bundle is stored in. */
public final class BundleStore {
    public final Object value;

    public BundleStore(Object value) {
        this.value = value;
    }

    /** The document's own width and height; 0 or less when absent or relative. */
    public SvgViewBox viewport() {
        SvgDocument document = (SvgDocument) value;
        return new SvgViewBox(0, 0, document.width, document.height);
    }
}
