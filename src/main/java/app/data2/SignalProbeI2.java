/*
 * Shared NameKey subclass that adds nothing, exposed as INSTANCE.
 */
package app.data2;

public final class SignalProbeI2 extends NameKey {
    public static final SignalProbeI2 INSTANCE = new SignalProbeI2();
}
