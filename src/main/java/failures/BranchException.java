package failures;

/** Thrown where a switch meets a case that it has no branch for. */
public final class BranchException extends RuntimeException {
    public final int kind;

    public BranchException(int kind) {
        this.kind = kind;
    }
}
