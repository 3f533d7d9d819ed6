/*
 * Shared NameKey subclass with no members of its own, exposed as INSTANCE.
 */
package app.data2;

public final class SignalProbeI4 extends NameKey {
    public static final SignalProbeI4 INSTANCE = new SignalProbeI4();
}
