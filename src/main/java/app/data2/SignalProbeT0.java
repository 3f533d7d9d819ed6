/*
 * Shared NameKey instance whose decoded name labels SignalFieldV strings built with selector 3.
 */
package app.data2;

public final class SignalProbeT0 extends NameKey {
    public static final SignalProbeT0 INSTANCE = new SignalProbeT0();
}
