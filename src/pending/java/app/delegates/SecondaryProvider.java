package app.delegates;

import app.lambdas.MultiLambda;

import org.jetbrains.annotations.NotNull;

/**
 * One static delegate, created once when this class is first initialised.
 */
public final class SecondaryProvider {
    @NotNull
    public static final Ka.a_2 delegate = A4.a_2.H(new MultiLambda(7));
}
