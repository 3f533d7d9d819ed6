/*
 * Shared NameKey subclass with no members of its own, exposed as INSTANCE.
 */
package app.data2;

public final class SignalProbeK3 extends NameKey {
    public static final SignalProbeK3 INSTANCE = new SignalProbeK3();
}
