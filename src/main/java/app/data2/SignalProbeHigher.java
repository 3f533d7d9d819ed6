package app.data2;

/**
 * One key of NameKey's table (its entry stays encoded).
 */
public final class SignalProbeHigher extends NameKey {
    public static final SignalProbeHigher INSTANCE = new SignalProbeHigher();
}
