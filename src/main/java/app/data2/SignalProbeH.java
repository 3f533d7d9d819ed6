/*
 * Shared NameKey subclass with no members of its own, exposed as INSTANCE.
 */
package app.data2;

public final class SignalProbeH extends NameKey {
    public static final SignalProbeH INSTANCE = new SignalProbeH();
}
