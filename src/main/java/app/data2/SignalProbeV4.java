/*
 * Shared ProbeBase subclass that adds nothing, exposed as INSTANCE.
 */
package app.data2;

public final class SignalProbeV4 extends ProbeBase {
    public static final SignalProbeV4 INSTANCE = new SignalProbeV4();
}
