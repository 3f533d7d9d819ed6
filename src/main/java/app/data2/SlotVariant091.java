package app.data2;

/**
 * One key of NameKey's table (its entry stays encoded).
 */
public final class SlotVariant091 extends NameKey {
    public static final SlotVariant091 INSTANCE = new SlotVariant091();
}
