package app.delegates;

import app.lambdas.ModuleLambda;
import app.logging.LambdaDispatcher;

import org.jetbrains.annotations.NotNull;

/**
 * Holds two static delegates, each built once at class initialisation with its own lambda
 * argument.
 */
public final class PrimaryProviders {
    @NotNull
    public static final Ka.a_2 firstDelegate = A4.a_2.H(new LambdaDispatcher(13));
    @NotNull
    public static final Ka.a_2 secondDelegate = A4.a_2.H(new ModuleLambda(15));
}
