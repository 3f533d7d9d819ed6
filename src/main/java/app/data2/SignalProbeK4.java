/*
 * Member-less NameKey subclass, reached through its shared INSTANCE field.
 */
package app.data2;

public final class SignalProbeK4 extends NameKey {
    public static final SignalProbeK4 INSTANCE = new SignalProbeK4();
}
