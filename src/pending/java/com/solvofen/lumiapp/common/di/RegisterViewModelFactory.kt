/*
 * Gives Koin a function that builds the registration ViewModel from the same five dependencies as
 * the login ViewModel factory, resolved in the same order.
 */
package com.solvofen.lumiapp.common.di

import auth.ResetPasswordRepository
import com.solvofen.lumiapp.common.analytics.AnalyticsTracker
import com.solvofen.lumiapp.common.managers.SessionManager
import com.solvofen.lumiapp.data.user.UserRepository
import com.solvofen.lumiapp.login.RegisterViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Koin definition that builds [RegisterViewModel] from the scope's bindings.
 */
internal object RegisterViewModelFactory : (Scope, ParametersHolder) -> RegisterViewModel {
    /**
     * Every call resolves the Android context and four bindings again and returns a new ViewModel.
     * If any binding is absent, get or androidContext() throws before construction.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): RegisterViewModel =
        RegisterViewModel(
            context = scope.androidContext(),
            repository = scope.get<UserRepository>(),
            analytics = scope.get<AnalyticsTracker>(),
            sessionManager = scope.get<SessionManager>(),
            resetPasswordRepository = scope.get<ResetPasswordRepository>(),
        )
}
