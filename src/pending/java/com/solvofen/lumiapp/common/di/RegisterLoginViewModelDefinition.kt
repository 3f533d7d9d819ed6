/*
 * Koin definition that builds RegisterLoginViewModel from the registered Android context plus a
 * user repository, an analytics tracker, app config and an auth repository taken from the scope.
 */
package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.login.RegisterLoginViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RegisterLoginViewModelDefinition : (Scope, ParametersHolder) -> RegisterLoginViewModel {

    /**
     * Every call produces a new instance.
     */
    override fun invoke(
        scope: Scope,
        paramsHolder: ParametersHolder,
    ): RegisterLoginViewModel = RegisterLoginViewModel(
        application = scope.androidContext(),
        userRepository = scope.get(),
        analyticsTracker = scope.get(),
        appConfig = scope.get(),
        authRepository = scope.get(),
    )
}
