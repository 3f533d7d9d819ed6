/*
 * Shared BookingConfirmationAction subclass that adds nothing, exposed as INSTANCE.
 */
package app.data2;

public final class SignalProbeSDefault extends BookingConfirmationAction {
    public static final SignalProbeSDefault INSTANCE = new SignalProbeSDefault();
}
