package app.data2;

/**
 * One key of NameKey's table (its entry stays encoded).
 */
public final class SlotVariant020 extends NameKey {
    public static final SlotVariant020 INSTANCE = new SlotVariant020();
}
