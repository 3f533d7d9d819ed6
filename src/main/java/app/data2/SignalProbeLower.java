/*
 * Shared NameKey subclass with no members of its own, exposed as INSTANCE.
 */
package app.data2;

public final class SignalProbeLower extends NameKey {
    public static final SignalProbeLower INSTANCE = new SignalProbeLower();
}
