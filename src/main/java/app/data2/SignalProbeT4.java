/*
 * NameKey subclass with no members of its own; use INSTANCE.
 */
package app.data2;

public final class SignalProbeT4 extends NameKey {
    public static final SignalProbeT4 INSTANCE = new SignalProbeT4();
}
