package app.data2;

/**
 * One key of NameKey's table (its entry stays encoded).
 */
public final class ProbeK0 extends NameKey {
    public static final ProbeK0 INSTANCE = new ProbeK0();
}
