/*
 * Shared NameKey subclass that adds nothing, exposed as INSTANCE.
 */
package app.data2;

public final class SignalProbeU4 extends NameKey {
    public static final SignalProbeU4 INSTANCE = new SignalProbeU4();
}
