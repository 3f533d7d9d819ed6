package app.data2;

/**
 * One key of NameKey's table (its entry stays encoded).
 */
public final class SlotVariant155 extends NameKey {
    public static final SlotVariant155 INSTANCE = new SlotVariant155();
}
