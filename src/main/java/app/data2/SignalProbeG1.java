/*
 * Shared NameKey subclass with no members of its own, exposed as INSTANCE.
 */
package app.data2;

public final class SignalProbeG1 extends NameKey {
    public static final SignalProbeG1 INSTANCE = new SignalProbeG1();
}
