/*
 * Builds one Koin module when the class initializes, passing false as its createdAtStart flag and
 * an InvokeDispatcher instance as the declaration block.
 */
package com.solvofen.lumiapp.common.location;

import app.lambdas.InvokeDispatcher;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class LocationDependencies {
    @NotNull
    public static final org.koin.core.module.Module locationProvider = org.koin.dsl.ModuleDSLKt.module(false, (Function1) new InvokeDispatcher(5));
}
