package app.data2;

/**
 * One key of NameKey's table (its entry stays encoded).
 */
public final class ProbeH4 extends NameKey {
    public static final ProbeH4 INSTANCE = new ProbeH4();
}
