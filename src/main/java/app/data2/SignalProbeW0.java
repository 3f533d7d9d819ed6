/*
 * NameKey subclass with no members of its own; use INSTANCE.
 */
package app.data2;

public final class SignalProbeW0 extends NameKey {
    public static final SignalProbeW0 INSTANCE = new SignalProbeW0();
}
