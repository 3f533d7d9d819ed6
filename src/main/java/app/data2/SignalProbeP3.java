/*
 * NameKey subclass with no members of its own; use INSTANCE.
 */
package app.data2;

public final class SignalProbeP3 extends NameKey {
    public static final SignalProbeP3 INSTANCE = new SignalProbeP3();
}
