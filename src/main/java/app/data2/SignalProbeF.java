/*
 * Shared NameKey instance whose decoded name labels List values in SignalFieldV.
 */
package app.data2;

public final class SignalProbeF extends NameKey {
    public static final SignalProbeF INSTANCE = new SignalProbeF();
}
