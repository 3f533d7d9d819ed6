/*
 * Shared NameKey subclass that adds nothing, exposed as INSTANCE.
 */
package app.data2;

public final class SignalProbeX extends NameKey {
    public static final SignalProbeX INSTANCE = new SignalProbeX();
}
