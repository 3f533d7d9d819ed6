/*
 * Shared NameKey instance whose decoded name labels Integer values in SignalFieldN.
 */
package app.data2;

public final class SignalProbeG0 extends NameKey {
    public static final SignalProbeG0 INSTANCE = new SignalProbeG0();
}
