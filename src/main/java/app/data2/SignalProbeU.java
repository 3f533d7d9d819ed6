/*
 * Shared NameKey subclass with no members of its own, exposed as INSTANCE.
 */
package app.data2;

public final class SignalProbeU extends NameKey {
    public static final SignalProbeU INSTANCE = new SignalProbeU();
}
