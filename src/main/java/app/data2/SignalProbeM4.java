/*
 * Member-less NameKey subclass, reached through its shared INSTANCE field.
 */
package app.data2;

public final class SignalProbeM4 extends NameKey {
    public static final SignalProbeM4 INSTANCE = new SignalProbeM4();
}
