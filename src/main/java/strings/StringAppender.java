package strings;

/**
 * Helpers the generated toString methods use to add their parts to a builder.
 */
public final class StringAppender {
    private StringAppender() {
    }

    /** Appends the four texts in order. */
    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }

    /** Appends the value and the closing text, and returns the whole text. */
    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
