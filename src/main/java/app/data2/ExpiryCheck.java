/*
 * Holds an optional deadline and reports whether the current time has already passed it.
 */
package app.data2;

import font.TypefaceNavigator;

public final class ExpiryCheck {
    public final Long timestamp;

    public ExpiryCheck(Long l) {
        this.timestamp = l;
    }

    /** The deadline (wall clock, ms), as DeviceReportBuilder reads it. */
    public final Long getDeadlineMillis() {
        return this.timestamp;
    }

    /**
     * Expired only when both the deadline and the clock reading are present and deadline minus now
     * is negative. For example, deadline 1000 and now 1001 give -1, which is expired, while now
     * 1000 gives 0, which is not. A null either way returns false.
     */
    public final boolean isExpired() {
        Number num;
        Long l = this.timestamp;
        if (l != null) {
            long jLongValue = l.longValue();
            Number numCurrentTimeOrNull = TypefaceNavigator.currentTimeOrNull();
            num = numCurrentTimeOrNull != null ? jLongValue - numCurrentTimeOrNull.longValue() : null;
        } else {
            num = null;
        }
        return num != null && num.longValue() < 0;
    }
}
