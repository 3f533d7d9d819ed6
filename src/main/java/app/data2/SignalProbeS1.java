/*
 * Shared NameKey subclass that adds nothing, exposed as INSTANCE.
 */
package app.data2;

public final class SignalProbeS1 extends NameKey {
    public static final SignalProbeS1 INSTANCE = new SignalProbeS1();
}
