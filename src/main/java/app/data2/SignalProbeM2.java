/*
 * Shared ValueProbeBase subclass that adds nothing, exposed as INSTANCE.
 */
package app.data2;

public final class SignalProbeM2 extends ValueProbeBase {
    public static final SignalProbeM2 INSTANCE = new SignalProbeM2();
}
