package app.condition;

/**
 * Checks a fixed value against a range.
 */
public final class DoubleRangeChecker {

    public final double value;

    public DoubleRangeChecker(final double value) {
        this.value = value;
    }

    /**
     * True when the value lies strictly between lo and hi, or equals lo.
     */
    public final boolean isInRangeInclusiveStart(final double lo, final double hi) {
        // Includes lo and excludes hi. With lo 1 and hi 5, 1 gives true and 5 gives false. NaN
        // gives false.
        return value > lo && value < hi || value == lo;
    }
}
