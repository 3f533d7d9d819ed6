package app.delegates;

import app.lambdas.ModuleLambda;
import app.lambdas.SwitchLambda;
import app.logging.LambdaDispatcher;

import org.jetbrains.annotations.NotNull;

/**
 * Three static delegates, each built once at class initialisation; every lambda gets its own
 * integer argument.
 */
public final class TripleProviders {

    @NotNull
    public static final Ka.a_2 firstDelegate = A4.a_2.H(new SwitchLambda(18));
    @NotNull
    public static final Ka.a_2 secondDelegate = A4.a_2.H(new LambdaDispatcher(14));

    @NotNull
    public static final Ka.a_2 thirdDelegate = A4.a_2.H(new ModuleLambda(16));
}
