/*
 * Shared NameKey subclass with no members of its own, exposed as INSTANCE.
 */
package app.data2;

public final class SignalProbeR4 extends NameKey {
    public static final SignalProbeR4 INSTANCE = new SignalProbeR4();
}
