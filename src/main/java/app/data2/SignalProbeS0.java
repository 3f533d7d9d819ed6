/*
 * Member-less NameKey subclass, reached through its shared INSTANCE field.
 */
package app.data2;

public final class SignalProbeS0 extends NameKey {
    public static final SignalProbeS0 INSTANCE = new SignalProbeS0();
}
