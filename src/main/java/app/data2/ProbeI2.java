package app.data2;

/**
 * A singleton BaseSignalProbe subclass adding no members; reach it through INSTANCE.
 */
public final class ProbeI2 extends BaseSignalProbe {
    public static final ProbeI2 INSTANCE = new ProbeI2();
}
