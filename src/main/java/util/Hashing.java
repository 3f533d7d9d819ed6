package util;

/**
 * Hash helpers the generated hashCode methods use.
 */
public final class Hashing {
    private Hashing() {
    }

    /** The hash of a long, as Long.hashCode gives it. */
    public static int hashLong(long value) {
        return Long.hashCode(value);
    }
}
