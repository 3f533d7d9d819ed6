package app.data2;

/**
 * One key of NameKey's table (its entry stays encoded).
 */
public final class SlotVariant078 extends NameKey {
    public static final SlotVariant078 INSTANCE = new SlotVariant078();
}
