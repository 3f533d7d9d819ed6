package app.data2;

/**
 * One key of NameKey's table (its entry stays encoded).
 */
public final class ProbeM4 extends NameKey {
    public static final ProbeM4 INSTANCE = new ProbeM4();
}
