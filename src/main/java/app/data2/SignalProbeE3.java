/*
 * Shared ValueProbeBase subclass with no members of its own, exposed as INSTANCE.
 */
package app.data2;

public final class SignalProbeE3 extends ValueProbeBase {
    public static final SignalProbeE3 INSTANCE = new SignalProbeE3();
}
