/*
 * Builds two Koin module definitions once, when the class is first loaded, each from a function
 * object constructed with an integer argument and not created at start.
 */
package app.delegates;

import app.lambdas.ModuleLambda;
import app.logging.LambdaDispatcher;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class PrimaryProviders {
    @NotNull
    public static final Module firstDelegate = ModuleDSLKt.module(false, (Function1) new LambdaDispatcher(13));
    @NotNull
    public static final Module secondDelegate = ModuleDSLKt.module(false, (Function1) new ModuleLambda(15));
}
