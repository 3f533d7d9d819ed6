/*
 * NameKey subclass with no members of its own; use INSTANCE.
 */
package app.data2;

public final class SignalProbeG4 extends NameKey {
    public static final SignalProbeG4 INSTANCE = new SignalProbeG4();
}
