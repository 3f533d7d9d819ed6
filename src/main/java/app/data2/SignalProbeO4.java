/*
 * Shared NameKey subclass with no members of its own, exposed as INSTANCE.
 */
package app.data2;

public final class SignalProbeO4 extends NameKey {
    public static final SignalProbeO4 INSTANCE = new SignalProbeO4();
}
