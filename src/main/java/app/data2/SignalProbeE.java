/*
 * Shared NameKey subclass, adding nothing to its parent, exposed as INSTANCE.
 */
package app.data2;

public final class SignalProbeE extends NameKey {
    public static final SignalProbeE INSTANCE = new SignalProbeE();
}
