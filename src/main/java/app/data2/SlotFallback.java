/*
 * SlotBase subtype kept as one shared INSTANCE alongside SlotDefault.
 */
package app.data2;

public final class SlotFallback extends SlotBase {
    public static final SlotFallback INSTANCE = new SlotFallback();
}
