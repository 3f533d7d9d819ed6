package app.data2;

/**
 * A singleton NameKey; ProbeKeys stores its decodeName() result as probeF3Key.
 */
public final class ProbeF3 extends NameKey {
    public static final ProbeF3 INSTANCE = new ProbeF3();
}
