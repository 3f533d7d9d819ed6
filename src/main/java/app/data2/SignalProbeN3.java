/*
 * Member-less ValueProbeBase subclass, reached through its shared INSTANCE field.
 */
package app.data2;

public final class SignalProbeN3 extends ValueProbeBase {
    public static final SignalProbeN3 INSTANCE = new SignalProbeN3();
}
