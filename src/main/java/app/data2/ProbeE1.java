package app.data2;

/**
 * One key of NameKey's table (its entry stays encoded).
 */
public final class ProbeE1 extends NameKey {
    public static final ProbeE1 INSTANCE = new ProbeE1();
}
