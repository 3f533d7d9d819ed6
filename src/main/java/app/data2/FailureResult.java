/*
 * Sealed failure base, permitting only WrappedException and ProbeFailure, holding the Throwable.
 */
package app.data2;

public abstract sealed class FailureResult permits WrappedException, ProbeFailure {
    public final Throwable cause;

    public FailureResult(Throwable cause) {
        this.cause = cause;
    }
}
