/*
 * NameKey subclass with no members of its own; use INSTANCE.
 */
package app.data2;

public final class SignalProbeO2 extends NameKey {
    public static final SignalProbeO2 INSTANCE = new SignalProbeO2();
}
