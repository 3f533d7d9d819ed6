package app.data2;

/**
 * One key of NameKey's table (its entry stays encoded).
 */
public final class ProbeO2 extends NameKey {
    public static final ProbeO2 INSTANCE = new ProbeO2();
}
