/*
 * Collects fifteen key strings as static constants. Each is computed once, when the class
 * initializes, by calling decodeName() on a singleton. The initializers run in declaration order,
 * so a decodeName() that throws stops class initialization and leaves every key here unreachable.
 * The class is abstract and serves only as a holder for these fields.
 */
package app.data2;

import androidx.annotation.NonNull;

/**
 * Aggregates key strings.
 */
public abstract class ProbeKeys {
    @NonNull
    public static final String slotVariant083Key = SlotVariant083.INSTANCE.decodeName();
    @NonNull
    public static final String signalProbeK3Key = SignalProbeK3.INSTANCE.decodeName();
    @NonNull
    public static final String slotVariant079Key = SlotVariant079.INSTANCE.decodeName();
    @NonNull
    public static final String slotVariant000Key = SlotVariant000.INSTANCE.decodeName();
    @NonNull
    public static final String signalProbeF2Key = SignalProbeF2.INSTANCE.decodeName();
    @NonNull
    public static final String signalProbeP4Key = SignalProbeP4.INSTANCE.decodeName();
    @NonNull
    public static final String slotVariant070Key = SlotVariant070.INSTANCE.decodeName();
    @NonNull
    public static final String firstVariantKey = FirstVariant.INSTANCE.decodeName();
    @NonNull
    public static final String signalProbeJKey = SignalProbeJ.INSTANCE.decodeName();
    @NonNull
    public static final String signalProbeJ4Key = SignalProbeJ4.INSTANCE.decodeName();
    /**
     * Here ProbeF3 is the only source taken from the Probe family; the other keys come from
     * SignalProbe, SlotVariant or FirstVariant singletons.
     */
    @NonNull
    public static final String probeF3Key = ProbeF3.INSTANCE.decodeName();
    @NonNull
    public static final String signalProbeJ3Key = SignalProbeJ3.INSTANCE.decodeName();
    @NonNull
    public static final String signalProbeHKey = SignalProbeH.INSTANCE.decodeName();
    @NonNull
    public static final String signalProbeH2Key = SignalProbeH2.INSTANCE.decodeName();
    @NonNull
    public static final String signalProbeXKey = SignalProbeX.INSTANCE.decodeName();
}
