package app.data2;

/**
 * One key of NameKey's table (its entry stays encoded).
 */
public final class ProbeO3 extends NameKey {
    public static final ProbeO3 INSTANCE = new ProbeO3();
}
