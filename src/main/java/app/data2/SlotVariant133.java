package app.data2;

/**
 * One key of NameKey's table (its entry stays encoded).
 */
public final class SlotVariant133 extends NameKey {
    public static final SlotVariant133 INSTANCE = new SlotVariant133();
}
