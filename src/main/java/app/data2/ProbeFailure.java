package app.data2;

/**
 * A FailureResult subclass that hands the given Throwable straight to its superclass constructor.
 */
public final class ProbeFailure extends FailureResult {
    public ProbeFailure(Throwable e) {
        super(e);
    }
}
