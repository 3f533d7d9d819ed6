package app.data2;

/**
 * One key of NameKey's table (its entry stays encoded).
 */
public final class SlotVariant065 extends NameKey {
    public static final SlotVariant065 INSTANCE = new SlotVariant065();
}
