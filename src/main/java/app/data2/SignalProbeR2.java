/*
 * Shared NameKey subclass that adds nothing, exposed as INSTANCE.
 */
package app.data2;

public final class SignalProbeR2 extends NameKey {
    public static final SignalProbeR2 INSTANCE = new SignalProbeR2();
}
