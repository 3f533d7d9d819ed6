package app.data2;

/**
 * One key of NameKey's table (its entry stays encoded).
 */
public final class ProbeL4 extends NameKey {
    public static final ProbeL4 INSTANCE = new ProbeL4();
}
