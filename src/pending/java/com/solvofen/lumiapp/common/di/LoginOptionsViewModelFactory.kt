/*
 * Gives Koin a function that builds the login-options ViewModel from the Android context, the user
 * repository and the analytics tracker.
 */
package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.common.analytics.AnalyticsTracker
import com.solvofen.lumiapp.data.user.UserRepository
import com.solvofen.lumiapp.login.LoginOptionsViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Koin definition that builds [LoginOptionsViewModel] from the scope's bindings.
 */
internal object LoginOptionsViewModelFactory : (Scope, ParametersHolder) -> LoginOptionsViewModel {
    /**
     * androidContext() needs the context that was registered when Koin started. The two get calls
     * then run in the order written, and the first missing binding throws.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): LoginOptionsViewModel =
        LoginOptionsViewModel(
            context = scope.androidContext(),
            repository = scope.get<UserRepository>(),
            analytics = scope.get<AnalyticsTracker>(),
        )
}
