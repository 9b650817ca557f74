package errors;

/**
 * Thrown when a value reaches a branch that none of the known cases covers.
 */
public final class UnexpectedCaseException extends IllegalStateException {
    public final int kind;

    public UnexpectedCaseException(int kind) {
        super("Unexpected case (" + kind + ")");
        this.kind = kind;
    }
}
