package app.data2;

/**
 * One key of NameKey's table (its entry stays encoded).
 */
public final class SlotVariant109 extends NameKey {
    public static final SlotVariant109 INSTANCE = new SlotVariant109();
}
