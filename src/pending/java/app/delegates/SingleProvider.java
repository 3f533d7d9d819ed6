package app.delegates;

import app.lambdas.SwitchLambda;

import org.jetbrains.annotations.NotNull;

/**
 * One static delegate, created once when this class is first initialised.
 */
public final class SingleProvider {
    @NotNull
    public static final Ka.a_2 delegate = A4.a_2.H(new SwitchLambda(17));
}
