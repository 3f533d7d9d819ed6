/*
 * Shared ResultCode constant built with code -1 and exposed as INSTANCE.
 */
package app.data2;

public final class RetryPolicyMinus1 extends ResultCode {
    public static final RetryPolicyMinus1 INSTANCE = new RetryPolicyMinus1(-1);

    public RetryPolicyMinus1(int i) {
        super(i);
    }
}
