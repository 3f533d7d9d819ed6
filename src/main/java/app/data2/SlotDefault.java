/*
 * SlotBase subtype kept as one shared INSTANCE, unlike its sibling SlotFallback.
 */
package app.data2;

public final class SlotDefault extends SlotBase {
    public static final SlotDefault INSTANCE = new SlotDefault();
}
