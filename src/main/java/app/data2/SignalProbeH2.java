/*
 * NameKey subclass with no members of its own; use INSTANCE.
 */
package app.data2;

public final class SignalProbeH2 extends NameKey {
    public static final SignalProbeH2 INSTANCE = new SignalProbeH2();
}
