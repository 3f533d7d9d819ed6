package unit.density;

/**
 * Helpers the generated toString methods use to finish their text.
 */
public final class StringBuilderHelper {
    private StringBuilderHelper() {
    }

    /** A builder holding the five texts in order. */
    public static StringBuilder builderOf(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth);
    }

    /** Appends the value and the closing text, and returns the whole text. */
    public static String appendBoolean(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
