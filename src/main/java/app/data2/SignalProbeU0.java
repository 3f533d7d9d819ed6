/*
 * Shared NameKey instance whose decoded name labels Map values in SignalFieldV.
 */
package app.data2;

public final class SignalProbeU0 extends NameKey {
    public static final SignalProbeU0 INSTANCE = new SignalProbeU0();
}
