package app.data2;

/**
 * One key of NameKey's table (its entry stays encoded).
 */
public final class SignalProbeE2 extends NameKey {
    public static final SignalProbeE2 INSTANCE = new SignalProbeE2();
}
