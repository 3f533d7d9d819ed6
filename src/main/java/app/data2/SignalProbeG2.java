/*
 * Member-less NameKey subclass, reached through its shared INSTANCE field.
 */
package app.data2;

public final class SignalProbeG2 extends NameKey {
    public static final SignalProbeG2 INSTANCE = new SignalProbeG2();
}
