/*
 * Shared NameKey instance whose decoded name labels SignalFieldI lists when the selector is not 4.
 */
package app.data2;

public final class SignalProbeO1 extends NameKey {
    public static final SignalProbeO1 INSTANCE = new SignalProbeO1();
}
