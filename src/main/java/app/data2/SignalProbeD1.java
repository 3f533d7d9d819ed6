/*
 * Shared NameKey subclass with no members of its own, exposed as INSTANCE.
 */
package app.data2;

public final class SignalProbeD1 extends NameKey {
    public static final SignalProbeD1 INSTANCE = new SignalProbeD1();
}
