package app.data2;

/**
 * One key of NameKey's table (its entry stays encoded).
 */
public final class SlotVariant135 extends NameKey {
    public static final SlotVariant135 INSTANCE = new SlotVariant135();
}
