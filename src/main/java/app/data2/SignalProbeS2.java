/*
 * NameKey subclass with no members of its own; use INSTANCE.
 */
package app.data2;

public final class SignalProbeS2 extends NameKey {
    public static final SignalProbeS2 INSTANCE = new SignalProbeS2();
}
