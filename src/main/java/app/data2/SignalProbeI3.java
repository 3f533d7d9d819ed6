/*
 * NameKey subclass with no members of its own; use INSTANCE.
 */
package app.data2;

public final class SignalProbeI3 extends NameKey {
    public static final SignalProbeI3 INSTANCE = new SignalProbeI3();
}
