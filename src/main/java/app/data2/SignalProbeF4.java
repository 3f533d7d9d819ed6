package app.data2;

/**
 * One key of NameKey's table (its entry stays encoded).
 */
public final class SignalProbeF4 extends NameKey {
    public static final SignalProbeF4 INSTANCE = new SignalProbeF4();
}
