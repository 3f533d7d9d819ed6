/*
 * Shared SizeProbeBase subclass that adds nothing, exposed as INSTANCE.
 */
package app.data2;

public final class SignalProbeP0 extends SizeProbeBase {
    public static final SignalProbeP0 INSTANCE = new SignalProbeP0();
}
