package app.data2;

/**
 * One key of NameKey's table (its entry stays encoded).
 */
public final class ProbeB extends NameKey {
    public static final ProbeB INSTANCE = new ProbeB();
}
