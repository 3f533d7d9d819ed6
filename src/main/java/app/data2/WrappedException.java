/*
 * Failure result built from a Throwable, passed straight to FailureResult's constructor.
 */
package app.data2;

public final class WrappedException extends FailureResult
{
    public WrappedException(Throwable th)
    {
        super(th);
    }
}
