/*
 * Shared NameKey subclass with no members of its own, exposed as INSTANCE.
 */
package app.data2;

public final class SignalProbeS3 extends NameKey {
    public static final SignalProbeS3 INSTANCE = new SignalProbeS3();
}
