/*
 * Shared ProbeBase subclass that adds nothing, exposed as INSTANCE.
 */
package app.data2;

public final class SignalProbeN4 extends ProbeBase {
    public static final SignalProbeN4 INSTANCE = new SignalProbeN4();
}
