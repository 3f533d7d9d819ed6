/*
 * Member-less NameKey subclass, reached through its shared INSTANCE field.
 */
package app.data2;

public final class SignalProbeT3 extends NameKey {
    public static final SignalProbeT3 INSTANCE = new SignalProbeT3();
}
