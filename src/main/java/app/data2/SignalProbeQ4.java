/*
 * Shared NameKey subclass with no members of its own, exposed as INSTANCE.
 */
package app.data2;

public final class SignalProbeQ4 extends NameKey {
    public static final SignalProbeQ4 INSTANCE = new SignalProbeQ4();
}
