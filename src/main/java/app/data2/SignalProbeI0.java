/*
 * Member-less NameKey subclass, reached through its shared INSTANCE field.
 */
package app.data2;

public final class SignalProbeI0 extends NameKey {
    public static final SignalProbeI0 INSTANCE = new SignalProbeI0();
}
