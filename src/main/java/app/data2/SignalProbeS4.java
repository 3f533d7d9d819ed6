/*
 * Member-less NameKey subclass, reached through its shared INSTANCE field.
 */
package app.data2;

public final class SignalProbeS4 extends NameKey {
    public static final SignalProbeS4 INSTANCE = new SignalProbeS4();
}
