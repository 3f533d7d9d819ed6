/*
 * Member-less NameKey subclass, reached through its shared INSTANCE field.
 */
package app.data2;

public final class SignalProbeQ1 extends NameKey {
    public static final SignalProbeQ1 INSTANCE = new SignalProbeQ1();
}
