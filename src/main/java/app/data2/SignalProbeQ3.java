/*
 * NameKey subclass with no members of its own; use INSTANCE.
 */
package app.data2;

public final class SignalProbeQ3 extends NameKey {
    public static final SignalProbeQ3 INSTANCE = new SignalProbeQ3();
}
