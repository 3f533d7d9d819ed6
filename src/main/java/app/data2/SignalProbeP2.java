/*
 * Shared NameKey subclass that adds nothing, exposed as INSTANCE.
 */
package app.data2;

public final class SignalProbeP2 extends NameKey {
    public static final SignalProbeP2 INSTANCE = new SignalProbeP2();
}
