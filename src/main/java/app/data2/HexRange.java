/*
 * Shared inclusive integer range covering the sixteen values 0 through 15.
 */
package app.data2;

import kotlin.ranges.IntRange;

public abstract class HexRange {
    public static final IntRange range = new IntRange(0, 15);
}
