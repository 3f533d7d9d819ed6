/*
 * Shared ResultCode constant built with code 0 and exposed as INSTANCE.
 */
package app.data2;

public final class RetryPolicyZero extends ResultCode {
    public static final RetryPolicyZero INSTANCE = new RetryPolicyZero(0);

    public RetryPolicyZero(int i) {
        super(i);
    }
}
