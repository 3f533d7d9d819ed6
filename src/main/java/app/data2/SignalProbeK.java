/*
 * Member-less NameKey subclass, reached through its shared INSTANCE field.
 */
package app.data2;

public final class SignalProbeK extends NameKey {
    public static final SignalProbeK INSTANCE = new SignalProbeK();
}
