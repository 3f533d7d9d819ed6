package app.data2;

/**
 * One key of NameKey's table (its entry stays encoded).
 */
public final class ProbeH3 extends NameKey {
    public static final ProbeH3 INSTANCE = new ProbeH3();
}
