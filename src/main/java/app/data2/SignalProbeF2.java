/*
 * Member-less NameKey subclass, reached through its shared INSTANCE field.
 */
package app.data2;

public final class SignalProbeF2 extends NameKey {
    public static final SignalProbeF2 INSTANCE = new SignalProbeF2();
}
