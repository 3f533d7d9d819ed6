package app.data2;

/**
 * One key of NameKey's table (its entry stays encoded).
 */
public final class SlotVariant028 extends NameKey {
    public static final SlotVariant028 INSTANCE = new SlotVariant028();
}
