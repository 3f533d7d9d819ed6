/*
 * Immutable pairing of a text string with a boolean present flag, both fixed.
 */
package app.data2;

public final class TaggedValue {
    public final String text;
    public final boolean present;

    public TaggedValue(String text, boolean present) {
        this.text = text;
        this.present = present;
    }
}
