package app.data2;

/**
 * One key of NameKey's table (its entry stays encoded).
 */
public final class SignalProbeS extends NameKey {
    public static final SignalProbeS INSTANCE = new SignalProbeS();
}
