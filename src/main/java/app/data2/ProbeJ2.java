package app.data2;

/**
 * One key of NameKey's table (its entry stays encoded).
 */
public final class ProbeJ2 extends NameKey {
    public static final ProbeJ2 INSTANCE = new ProbeJ2();
}
