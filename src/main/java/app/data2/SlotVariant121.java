package app.data2;

/**
 * One key of NameKey's table (its entry stays encoded).
 */
public final class SlotVariant121 extends NameKey {
    public static final SlotVariant121 INSTANCE = new SlotVariant121();
}
