/*
 * Shared ObjectProbeBase subclass with no members of its own, exposed as INSTANCE.
 */
package app.data2;

public final class SignalProbeL3 extends ObjectProbeBase {
    public static final SignalProbeL3 INSTANCE = new SignalProbeL3();
}
