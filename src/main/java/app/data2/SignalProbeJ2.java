/*
 * Shared NameKey subclass that adds nothing, exposed as INSTANCE.
 */
package app.data2;

public final class SignalProbeJ2 extends NameKey {
    public static final SignalProbeJ2 INSTANCE = new SignalProbeJ2();
}
