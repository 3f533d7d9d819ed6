package app.data2;

/**
 * A singleton BaseProbe subclass adding no members; reach it through INSTANCE.
 */
public final class ProbeC extends BaseProbe {
    public static final ProbeC INSTANCE = new ProbeC();
}
