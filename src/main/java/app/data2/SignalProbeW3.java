package app.data2;

/**
 * One key of NameKey's table (its entry stays encoded).
 */
public final class SignalProbeW3 extends NameKey {
    public static final SignalProbeW3 INSTANCE = new SignalProbeW3();
}
