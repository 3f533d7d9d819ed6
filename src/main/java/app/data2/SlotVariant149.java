package app.data2;

/**
 * One key of NameKey's table (its entry stays encoded).
 */
public final class SlotVariant149 extends NameKey {
    public static final SlotVariant149 INSTANCE = new SlotVariant149();
}
