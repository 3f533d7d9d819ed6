package app.data2;

/**
 * One key of NameKey's table (its entry stays encoded).
 */
public final class SignalProbeqLower extends NameKey {
    public static final SignalProbeqLower INSTANCE = new SignalProbeqLower();
}
