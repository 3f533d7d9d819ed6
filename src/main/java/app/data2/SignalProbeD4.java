/*
 * Shared ProbeBase subclass with no members of its own, exposed as INSTANCE.
 */
package app.data2;

public final class SignalProbeD4 extends ProbeBase {
    public static final SignalProbeD4 INSTANCE = new SignalProbeD4();
}
