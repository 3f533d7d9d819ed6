/*
 * Shared NameKey subclass with no members of its own, exposed as INSTANCE.
 */
package app.data2;

public final class SignalProbeH3 extends NameKey {
    public static final SignalProbeH3 INSTANCE = new SignalProbeH3();
}
