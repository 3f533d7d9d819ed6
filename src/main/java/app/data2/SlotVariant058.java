package app.data2;

/**
 * One key of NameKey's table (its entry stays encoded).
 */
public final class SlotVariant058 extends NameKey {
    public static final SlotVariant058 INSTANCE = new SlotVariant058();
}
