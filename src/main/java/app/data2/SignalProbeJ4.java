/*
 * Shared NameKey subclass with no members of its own, exposed as INSTANCE.
 */
package app.data2;

public final class SignalProbeJ4 extends NameKey {
    public static final SignalProbeJ4 INSTANCE = new SignalProbeJ4();
}
