/*
 * Member-less NameKey subclass, reached through its shared INSTANCE field.
 */
package app.data2;

public final class SignalProbeJ extends NameKey {
    public static final SignalProbeJ INSTANCE = new SignalProbeJ();
}
