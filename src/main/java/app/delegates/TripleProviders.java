/*
 * Builds three Koin module definitions once, at class load, each from a different function object
 * type with its own integer argument. The false flag means none of the modules is created at
 * start.
 */
package app.delegates;

import app.lambdas.ModuleLambda;
import app.lambdas.SwitchLambda;
import app.logging.LambdaDispatcher;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class TripleProviders {

    @NotNull
    public static final Module firstDelegate = ModuleDSLKt.module(false, (Function1) new SwitchLambda(18));
    @NotNull
    public static final Module secondDelegate = ModuleDSLKt.module(false, (Function1) new LambdaDispatcher(14));

    @NotNull
    public static final Module thirdDelegate = ModuleDSLKt.module(false, (Function1) new ModuleLambda(16));
}
