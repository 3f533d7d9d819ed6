/*
 * Shared NameKey subclass that adds nothing, exposed as INSTANCE.
 */
package app.data2;

public final class SignalProbeK0 extends NameKey {
    public static final SignalProbeK0 INSTANCE = new SignalProbeK0();
}
