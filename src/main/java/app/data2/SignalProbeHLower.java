package app.data2;

/**
 * One key of NameKey's table (its entry stays encoded).
 */
public final class SignalProbeHLower extends NameKey {
    public static final SignalProbeHLower INSTANCE = new SignalProbeHLower();
}
