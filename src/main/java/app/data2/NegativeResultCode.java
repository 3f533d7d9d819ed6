/*
 * ResultCode subtype whose shared INSTANCE carries the fixed code -3.
 */
package app.data2;

public final class NegativeResultCode extends ResultCode {
    public static final NegativeResultCode INSTANCE = new NegativeResultCode(-3);

    public NegativeResultCode(int code) {
        super(code);
    }
}
