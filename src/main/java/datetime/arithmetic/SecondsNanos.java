/*
 * Immutable pair of a whole-seconds count and a nanosecond part, as produced by LongMath.
 */
package datetime.arithmetic;

public final class SecondsNanos {

    public final long seconds;
    public final long nanos;

    public SecondsNanos(long seconds, long nanos) {
        this.seconds = seconds;
        this.nanos = nanos;
    }
}
