package app.data2;

/**
 * A code attached to a {@link ProbeValue}.
 */
public abstract class ResultCode {
    /**
     * Set once by the subclass constructor and never changed afterwards.
     */
    public final int code;

    public ResultCode(int code) {
        this.code = code;
    }
}
