package app.data2;

/**
 * One key of NameKey's table (its entry stays encoded).
 */
public final class SlotVariant147 extends NameKey {
    public static final SlotVariant147 INSTANCE = new SlotVariant147();
}
