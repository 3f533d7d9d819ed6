/*
 * Immutable pairing of a string value with a long timestamp; the constructor takes the value
 * first.
 */
package app.data2;

public final class TimedValue {
    public final long timestampMillis;
    public final String value;

    public TimedValue(String str, long j) {
        this.value = str;
        this.timestampMillis = j;
    }
}
