/*
 * NameKey subclass with no members of its own; use INSTANCE.
 */
package app.data2;

public final class SignalProbeJ3 extends NameKey {
    public static final SignalProbeJ3 INSTANCE = new SignalProbeJ3();
}
