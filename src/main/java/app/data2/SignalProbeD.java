/*
 * Shared BookingConfirmationAction subclass, with no members of its own, exposed as INSTANCE.
 */
package app.data2;

public final class SignalProbeD extends BookingConfirmationAction {
    public static final SignalProbeD INSTANCE = new SignalProbeD();
}
