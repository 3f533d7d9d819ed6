package app.data2;

/**
 * One key of NameKey's table (its entry stays encoded).
 */
public final class SlotVariant103 extends NameKey {
    public static final SlotVariant103 INSTANCE = new SlotVariant103();
}
