/*
 * Shared NameKey subclass that adds nothing, exposed as INSTANCE.
 */
package app.data2;

public final class SignalProbeT2 extends NameKey {
    public static final SignalProbeT2 INSTANCE = new SignalProbeT2();
}
