package strings;

/**
 * Finishes the text of a generated toString: appends the last value and the closing text, and
 * returns the whole.
 */
public final class TrailingTextAppender {

    private TrailingTextAppender() {
    }

    public static String appendWithTrailing(int value, String trailing, StringBuilder builder) {
        builder.append(value);
        builder.append(trailing);
        return builder.toString();
    }
}
