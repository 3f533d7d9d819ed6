/*
 * NameKey subclass with no members of its own; use INSTANCE.
 */
package app.data2;

public final class SignalProbeX1 extends NameKey {
    public static final SignalProbeX1 INSTANCE = new SignalProbeX1();
}
