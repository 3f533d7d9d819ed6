/*
 * Wraps a single string in an immutable final field.
 */
package app.data2;

public final class StringHolder {
    public final String value;

    public StringHolder(String str) {
        this.value = str;
    }
}
