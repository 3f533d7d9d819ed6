/*
 * NameKey subclass with no members of its own; use INSTANCE.
 */
package app.data2;

public final class SignalProbeK2 extends NameKey {
    public static final SignalProbeK2 INSTANCE = new SignalProbeK2();
}
