/*
 * NameKey subclass with no members of its own; use INSTANCE.
 */
package app.data2;

public final class SignalProbeG extends NameKey {
    public static final SignalProbeG INSTANCE = new SignalProbeG();
}
