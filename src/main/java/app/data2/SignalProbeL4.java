/*
 * NameKey subclass with no members of its own; use INSTANCE.
 */
package app.data2;

public final class SignalProbeL4 extends NameKey {
    public static final SignalProbeL4 INSTANCE = new SignalProbeL4();
}
