package app.data2;

/**
 * One key of NameKey's table (its entry stays encoded).
 */
public final class SignalProbeX2 extends NameKey {
    public static final SignalProbeX2 INSTANCE = new SignalProbeX2();
}
