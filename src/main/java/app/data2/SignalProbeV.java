/*
 * NameKey subclass with no members of its own; use INSTANCE.
 */
package app.data2;

public final class SignalProbeV extends NameKey {
    public static final SignalProbeV INSTANCE = new SignalProbeV();
}
