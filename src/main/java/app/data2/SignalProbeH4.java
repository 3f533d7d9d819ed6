/*
 * Shared NameKey instance whose decoded name labels Boolean values in SignalField.
 */
package app.data2;

public final class SignalProbeH4 extends NameKey {
    public static final SignalProbeH4 INSTANCE = new SignalProbeH4();
}
