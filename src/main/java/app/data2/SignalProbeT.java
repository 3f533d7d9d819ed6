/*
 * NameKey subclass with no members of its own; use INSTANCE.
 */
package app.data2;

public final class SignalProbeT extends NameKey {
    public static final SignalProbeT INSTANCE = new SignalProbeT();
}
