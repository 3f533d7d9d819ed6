package app.data2;

/**
 * One key of NameKey's table (its entry stays encoded).
 */
public final class SlotVariant126 extends NameKey {
    public static final SlotVariant126 INSTANCE = new SlotVariant126();
}
