/*
 * Shared NameKey subclass that adds nothing, exposed as INSTANCE.
 */
package app.data2;

public final class SignalProbeN1 extends NameKey {
    public static final SignalProbeN1 INSTANCE = new SignalProbeN1();
}
