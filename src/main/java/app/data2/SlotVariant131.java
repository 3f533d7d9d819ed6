package app.data2;

/**
 * One key of NameKey's table (its entry stays encoded).
 */
public final class SlotVariant131 extends NameKey {
    public static final SlotVariant131 INSTANCE = new SlotVariant131();
}
