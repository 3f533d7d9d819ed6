/*
 * Shared NameKey subclass with no members of its own, exposed as INSTANCE.
 */
package app.data2;

public final class SignalProbeY extends NameKey {
    public static final SignalProbeY INSTANCE = new SignalProbeY();
}
