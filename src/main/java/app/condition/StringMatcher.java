package app.condition;

/**
 * Holds a tracked string, lower-cased unless the match is case sensitive, and tests filter strings
 * (already normalised the same way) against it.
 */
public final class StringMatcher {

    private final String value;

    public StringMatcher(final String value, final boolean caseSensitive) {
        this.value = caseSensitive ? value : value.toLowerCase();
    }

    public String getValue() {
        return value;
    }

    public String value() {
        return value;
    }

    public boolean contains(final String other) {
        return value.contains(other);
    }

    public boolean startsWith(final String other) {
        return value.startsWith(other);
    }

    public boolean endsWith(final String other) {
        return value.endsWith(other);
    }
}
