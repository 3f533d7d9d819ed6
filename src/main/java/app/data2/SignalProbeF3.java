/*
 * Shared NameKey subclass that adds nothing, exposed as INSTANCE.
 */
package app.data2;

public final class SignalProbeF3 extends NameKey {
    public static final SignalProbeF3 INSTANCE = new SignalProbeF3();
}
