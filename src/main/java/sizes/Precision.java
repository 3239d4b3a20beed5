package sizes;

/** Whether the target size must be met exactly, or may be missed rather than upscale. */
public enum Precision {
    EXACT,
    INEXACT
}
