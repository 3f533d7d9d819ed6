/*
 * Shared StringProbeBase subclass with no members of its own, exposed as INSTANCE.
 */
package app.data2;

public final class SignalProbeN2 extends StringProbeBase {
    public static final SignalProbeN2 INSTANCE = new SignalProbeN2();
}
