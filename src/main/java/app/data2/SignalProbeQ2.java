/*
 * Shared NameKey subclass that adds nothing, exposed as INSTANCE.
 */
package app.data2;

public final class SignalProbeQ2 extends NameKey {
    public static final SignalProbeQ2 INSTANCE = new SignalProbeQ2();
}
