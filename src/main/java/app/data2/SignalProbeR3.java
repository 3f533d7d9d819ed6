/*
 * NameKey subclass with no members of its own; use INSTANCE.
 */
package app.data2;

public final class SignalProbeR3 extends NameKey {
    public static final SignalProbeR3 INSTANCE = new SignalProbeR3();
}
