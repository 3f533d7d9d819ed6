/*
 * Shared ResultCode constant built with code -4 and exposed as INSTANCE.
 */
package app.data2;

public final class RetryPolicyMinus4 extends ResultCode {
    public static final RetryPolicyMinus4 INSTANCE = new RetryPolicyMinus4(-4);

    public RetryPolicyMinus4(int i) {
        super(i);
    }
}
