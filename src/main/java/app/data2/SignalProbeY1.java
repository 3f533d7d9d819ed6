/*
 * Member-less NameKey subclass, reached through its shared INSTANCE field.
 */
package app.data2;

public final class SignalProbeY1 extends NameKey {
    public static final SignalProbeY1 INSTANCE = new SignalProbeY1();
}
