/*
 * Shared NameKey subclass that adds nothing, exposed as INSTANCE.
 */
package app.data2;

public final class SignalProbeH1 extends NameKey {
    public static final SignalProbeH1 INSTANCE = new SignalProbeH1();
}
