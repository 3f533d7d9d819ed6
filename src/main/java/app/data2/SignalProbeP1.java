/*
 * Member-less NameKey subclass, reached through its shared INSTANCE field.
 */
package app.data2;

public final class SignalProbeP1 extends NameKey {
    public static final SignalProbeP1 INSTANCE = new SignalProbeP1();
}
