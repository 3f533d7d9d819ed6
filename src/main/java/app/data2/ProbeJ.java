package app.data2;

/**
 * One key of NameKey's table (its entry stays encoded).
 */
public final class ProbeJ extends NameKey {
    public static final ProbeJ INSTANCE = new ProbeJ();
}
