package app.data2;

/**
 * One key of NameKey's table (its entry stays encoded).
 */
public final class SignalProbeF1 extends NameKey {
    public static final SignalProbeF1 INSTANCE = new SignalProbeF1();
}
