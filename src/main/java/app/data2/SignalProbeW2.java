/*
 * Shared ValueProbeBase subclass with no members of its own, exposed as INSTANCE.
 */
package app.data2;

public final class SignalProbeW2 extends ValueProbeBase {
    public static final SignalProbeW2 INSTANCE = new SignalProbeW2();
}
