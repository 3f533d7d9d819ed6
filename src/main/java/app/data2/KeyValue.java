/*
 * Immutable pair of two strings, stored in constructor order as key and value.
 */
package app.data2;

public final class KeyValue {
    public final String key;
    public final String value;

    public KeyValue(String str, String str2) {
        this.key = str;
        this.value = str2;
    }
}
