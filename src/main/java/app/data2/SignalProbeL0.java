/*
 * Shared NameKey subclass that adds nothing, exposed as INSTANCE.
 */
package app.data2;

public final class SignalProbeL0 extends NameKey {
    public static final SignalProbeL0 INSTANCE = new SignalProbeL0();
}
