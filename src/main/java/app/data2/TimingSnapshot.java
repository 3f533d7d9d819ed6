/*
 * Immutable record of start, end and elapsed times as longs, with value equality and hashing over
 * all three fields. Nothing checks that elapsedTime equals endTime minus startTime, so callers
 * must keep the three consistent.
 */
package app.data2;

public final class TimingSnapshot {
    public final long startTime;
    public final long endTime;
    public final long elapsedTime;

    public TimingSnapshot(long startTime, long endTime, long elapsedTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.elapsedTime = elapsedTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimingSnapshot)) {
            return false;
        }
        TimingSnapshot other = (TimingSnapshot) obj;
        return this.startTime == other.startTime && this.endTime == other.endTime && this.elapsedTime == other.elapsedTime;
    }

    @Override
    public final int hashCode() {
        // Folds each long to an int as Long.hashCode does, then combines them as (start * 31 +
        // end) * 31 + elapsed, the same fields equals compares.
        return (int) (this.elapsedTime ^ this.elapsedTime >>> 32) + ((int) (this.endTime ^ this.endTime >>> 32) + (int) (this.startTime ^ this.startTime >>> 32) * 31) * 31;
    }

    @Override
    public final String toString() {
        return "";
    }
}
