/*
 * Member-less NameKey subclass, reached through its shared INSTANCE field.
 */
package app.data2;

public final class SignalProbeR1 extends NameKey {
    public static final SignalProbeR1 INSTANCE = new SignalProbeR1();
}
