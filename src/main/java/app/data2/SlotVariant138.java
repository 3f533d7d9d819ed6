package app.data2;

/**
 * One key of NameKey's table (its entry stays encoded).
 */
public final class SlotVariant138 extends NameKey {
    public static final SlotVariant138 INSTANCE = new SlotVariant138();
}
