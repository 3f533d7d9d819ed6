/*
 * Gives Koin a function that builds the login ViewModel from five scope lookups. These include the
 * session manager and the password-reset repository from the auth package.
 */
package com.solvofen.lumiapp.common.di

import auth.ResetPasswordRepository
import com.solvofen.lumiapp.common.analytics.AnalyticsTracker
import com.solvofen.lumiapp.common.managers.SessionManager
import com.solvofen.lumiapp.data.user.UserRepository
import com.solvofen.lumiapp.login.LoginViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Koin definition that builds [LoginViewModel] from the scope's bindings.
 */
internal object LoginViewModelFactory : (Scope, ParametersHolder) -> LoginViewModel {
    /**
     * Every call resolves all five dependencies again and returns a new ViewModel. The lookups run
     * in argument order, so one missing binding makes the whole construction fail.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): LoginViewModel =
        LoginViewModel(
            context = scope.androidContext(),
            repository = scope.get<UserRepository>(),
            analytics = scope.get<AnalyticsTracker>(),
            sessionManager = scope.get<SessionManager>(),
            resetPasswordRepository = scope.get<ResetPasswordRepository>(),
        )
}
