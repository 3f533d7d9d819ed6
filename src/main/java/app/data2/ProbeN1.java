package app.data2;

/**
 * One key of NameKey's table (its entry stays encoded).
 */
public final class ProbeN1 extends NameKey {
    public static final ProbeN1 INSTANCE = new ProbeN1();
}
