package unit.density;

/**
 * Helpers the generated toString methods use to finish their text.
 */
public final class StringBuilderHelper {
    private StringBuilderHelper() {
    }

    /** Appends the value and the closing text, and returns the whole text. */
    public static String appendBoolean(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
