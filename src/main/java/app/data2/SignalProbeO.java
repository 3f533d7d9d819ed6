package app.data2;

/**
 * One key of NameKey's table (its entry stays encoded).
 */
public final class SignalProbeO extends NameKey {
    public static final SignalProbeO INSTANCE = new SignalProbeO();
}
