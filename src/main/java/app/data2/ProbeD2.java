package app.data2;

/**
 * One key of NameKey's table (its entry stays encoded).
 */
public final class ProbeD2 extends NameKey {
    public static final ProbeD2 INSTANCE = new ProbeD2();
}
