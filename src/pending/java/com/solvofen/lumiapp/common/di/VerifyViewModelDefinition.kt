/*
 * Builds a VerifyViewModel for Koin, giving it the startup Android context and the user,
 * analytics, session and auth dependencies from the scope.
 */
package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.login.VerifyViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

internal object VerifyViewModelDefinition : Function2<Scope, ParametersHolder, VerifyViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): VerifyViewModel {
        // The Android context is passed positionally as the first constructor argument; Kotlin
        // requires it to come before the named arguments that follow.
        return VerifyViewModel(
            scope.androidContext(),
            userRepository = scope.get(),
            analyticsTracker = scope.get(),
            sessionManager = scope.get(),
            authRepository = scope.get()
        )
    }
}
