/*
 * Shared NameKey subclass that adds nothing, exposed as INSTANCE.
 */
package app.data2;

public final class SignalProbeG3 extends NameKey {
    public static final SignalProbeG3 INSTANCE = new SignalProbeG3();
}
