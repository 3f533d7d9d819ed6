/*
 * Member-less NameKey subclass, reached through its shared INSTANCE field.
 */
package app.data2;

public final class SignalProbeH0 extends NameKey {
    public static final SignalProbeH0 INSTANCE = new SignalProbeH0();
}
