package app.data2;

public abstract class FailureResult {
    public final Throwable cause;

    public FailureResult(Throwable cause) {
        this.cause = cause;
    }
}
