package app.data2;

/**
 * One key of NameKey's table (its entry stays encoded).
 */
public final class SignalProbeI extends NameKey {
    public static final SignalProbeI INSTANCE = new SignalProbeI();
}
