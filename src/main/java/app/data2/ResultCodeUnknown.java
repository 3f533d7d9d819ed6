/*
 * A ResultCode subclass; the shared INSTANCE carries the code -2.
 */
package app.data2;

public final class ResultCodeUnknown extends ResultCode {
    public static final ResultCodeUnknown INSTANCE = new ResultCodeUnknown(-2);
    public ResultCodeUnknown(int code) { super(code); }
}
