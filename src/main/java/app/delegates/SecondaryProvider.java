/*
 * Holds one Koin module, built at class load from a MultiLambda given 7, not created at start.
 */
package app.delegates;

import app.lambdas.MultiLambda;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class SecondaryProvider {
    @NotNull
    public static final Module delegate = ModuleDSLKt.module(false, (Function1) new MultiLambda(7));
}
