/*
 * Shared NameKey subclass with no members of its own, exposed as INSTANCE.
 */
package app.data2;

public final class SignalProbeV0 extends NameKey {
    public static final SignalProbeV0 INSTANCE = new SignalProbeV0();
}
