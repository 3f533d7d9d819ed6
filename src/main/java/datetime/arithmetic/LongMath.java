/*
 * Multiplies two longs and splits the product into a quotient and remainder by 10^9, returned as
 * seconds and nanoseconds. A plain 64-bit product is tried first. When that overflows, the exact
 * 128-bit product is built from 32-bit halves and divided by shift-and-subtract long division. The
 * ArithmeticException is thrown only when the quotient itself cannot fit in a long.
 */
package datetime.arithmetic;

import org.jetbrains.annotations.NotNull;

public final class LongMath {

    @NotNull
    public static final int[] powersOfTen = {1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000};

    // Computes x * y and splits it into the quotient and remainder of a division by 10^9.
    @NotNull
    public static final SecondsNanos multiplyDivide(long x, long y) {
        if (x == 0L || y == 0L) {
            return new SecondsNanos(0L, 0L);
        }
        long result;
        // Negating Long.MIN_VALUE overflows, so that case is set to zero and falls through to the
        // 128-bit path.
        if (y == -1L) {
            result = x != Long.MIN_VALUE ? -x : 0L;
        } else if (y == 1L) {
            result = x;
        } else {
            result = x * y;
            // a zero result marks an overflowing product
            if (result / y != x) {
                result = 0L;
            }
        }
        // Java division truncates toward zero, so the nanos part takes the product's sign. For
        // example, 3 × 500000000 gives 1 second and 500000000 nanos, while -1500000000 gives -1
        // and -500000000.
        if (result != 0L) {
            long seconds = result / 1000000000L;
            long nanos = result % 1000000000L;
            return new SecondsNanos(seconds, nanos);
        }

        // When either factor is exactly 10^9, the other factor is already the seconds count, so
        // the wide arithmetic can be skipped.
        if (y == 1000000000L) {
            return new SecondsNanos(x, 0L);
        }
        if (x == 1000000000L) {
            return new SecondsNanos(y, 0L);
        }

        // 128-bit product of x and y, split into a high and a low 64-bit word
        long xSign = x < 0L ? -1L : 0L;
        long ySign = y < 0L ? -1L : 0L;
        long lowX = x & 4294967295L;
        long highX = (x >> 32) & 4294967295L;
        long lowY = y & 4294967295L;
        long highY = (y >> 32) & 4294967295L;
        long upperCross = ySign * lowX + (highX * highY + xSign * lowY);
        long highXLowY = highX * lowY;
        long highYLowX = highY * lowX;
        long lowXLowY = lowX * lowY;
        long middle = (highXLowY & 4294967295L) + (highYLowX & 4294967295L) + ((lowXLowY >> 32) & 4294967295L);
        long upper = ((middle >> 32) & 4294967295L) + (upperCross & 4294967295L)
                + ((highXLowY >> 32) & 4294967295L) + ((highYLowX >> 32) & 4294967295L);
        long low = ((middle & 4294967295L) << 32) | (lowXLowY & 4294967295L);
        long high = (upper & 4294967295L)
                | (((upper >> 32) & 4294967295L) + ((upperCross >> 32) & 4294967295L)
                + ((highX * ySign + xSign * highY) & 4294967295L)) << 32;
        int sign;
        if (((high >> 63) & 1L) == 1L)
            sign = -1;
        else
            sign = 1;
        // The two's-complement negation spans both words: the low word is negated, the high word
        // is inverted, and a carry is added to it only when the low word wraps to zero.
        if (sign == -1) {
            low = ~low + 1L;
            high ^= -1L;
            if (low == 0L) high += 1L;
        }

        // long division of the 128-bit magnitude by 10^9
        long quotient = 0L;
        long remainder = 0L;
        // Bits are fed into the remainder from the most significant bit down, and each quotient
        // bit is set when 10^9 can be subtracted.
        for (int bit = 127; bit >= 0; bit--) {
            remainder = (remainder << 1) | ((bit < 64 ? low >> bit : high >> (bit - 64)) & 1L);
            if (remainder >= 1000000000L || remainder < 0L) {
                remainder -= 1000000000L;
                // A quotient bit at position 63 or above would not fit in a signed long.
                if (bit >= 63)
                    throw new ArithmeticException("The result of a multiplication followed by division overflows a long");
                quotient |= 1L << bit;
            }
        }
        long signValue = sign;
        // The sign is applied to both parts, so seconds and nanos always share the product's sign.
        return new SecondsNanos(quotient * signValue, signValue * remainder);
    }
}
