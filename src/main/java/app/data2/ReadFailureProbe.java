/*
 * Singleton ReadFailure subtype; its one shared instance is INSTANCE.
 */
package app.data2;

public final class ReadFailureProbe extends ReadFailure {
    public static final ReadFailureProbe INSTANCE = new ReadFailureProbe();
}
