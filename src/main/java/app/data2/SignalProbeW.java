/*
 * Member-less NameKey subclass, reached through its shared INSTANCE field.
 */
package app.data2;

public final class SignalProbeW extends NameKey {
    public static final SignalProbeW INSTANCE = new SignalProbeW();
}
