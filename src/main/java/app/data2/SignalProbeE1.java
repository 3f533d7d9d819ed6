/*
 * Member-less NameKey subclass whose one shared instance is INSTANCE.
 */
package app.data2;

public final class SignalProbeE1 extends NameKey {
    public static final SignalProbeE1 INSTANCE = new SignalProbeE1();
}
