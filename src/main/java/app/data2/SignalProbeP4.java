/*
 * Shared NameKey subclass with no members of its own, exposed as INSTANCE.
 */
package app.data2;

public final class SignalProbeP4 extends NameKey {
    public static final SignalProbeP4 INSTANCE = new SignalProbeP4();
}
