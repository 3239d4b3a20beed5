package sizes;

/** How an image meets its target: filling it (the larger ratio) or fitting in it (the smaller). */
public enum ScaleType {
    FILL,
    FIT
}
