package app.data2;

/**
 * One key of NameKey's table (its entry stays encoded).
 */
public final class SlotVariant080 extends NameKey {
    public static final SlotVariant080 INSTANCE = new SlotVariant080();
}
