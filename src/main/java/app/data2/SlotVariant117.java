package app.data2;

/**
 * One key of NameKey's table (its entry stays encoded).
 */
public final class SlotVariant117 extends NameKey {
    public static final SlotVariant117 INSTANCE = new SlotVariant117();
}
