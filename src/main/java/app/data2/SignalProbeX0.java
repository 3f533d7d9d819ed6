/*
 * Member-less NameKey subclass, reached through its shared INSTANCE field.
 */
package app.data2;

public final class SignalProbeX0 extends NameKey {
    public static final SignalProbeX0 INSTANCE = new SignalProbeX0();
}
