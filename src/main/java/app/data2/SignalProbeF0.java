/*
 * Shared NameKey subclass with no members of its own, exposed as INSTANCE.
 */
package app.data2;

public final class SignalProbeF0 extends NameKey {
    public static final SignalProbeF0 INSTANCE = new SignalProbeF0();
}
