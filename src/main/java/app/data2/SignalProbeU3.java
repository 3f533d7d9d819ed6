/*
 * Member-less NameKey subclass, reached through its shared INSTANCE field.
 */
package app.data2;

public final class SignalProbeU3 extends NameKey {
    public static final SignalProbeU3 INSTANCE = new SignalProbeU3();
}
