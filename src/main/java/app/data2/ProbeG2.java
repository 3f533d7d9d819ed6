package app.data2;

/**
 * One key of NameKey's table (its entry stays encoded).
 */
public final class ProbeG2 extends NameKey {
    public static final ProbeG2 INSTANCE = new ProbeG2();
}
