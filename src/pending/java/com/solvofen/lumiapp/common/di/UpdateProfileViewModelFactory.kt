/*
 * Gives Koin a function that builds the update-profile ViewModel. It combines the user repository
 * and app configuration with the checkout and driver use cases and the analytics tracker. The
 * Android context comes from Koin's startup registration instead of a plain Context lookup.
 */
package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.common.analytics.AnalyticsTracker
import com.solvofen.lumiapp.config.AppConfig
import com.solvofen.lumiapp.data.user.UserRepository
import com.solvofen.lumiapp.domain.usecase.CheckoutUseCase
import com.solvofen.lumiapp.domain.usecase.DriverUseCase
import com.solvofen.lumiapp.login.UpdateProfileViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Koin definition that builds [UpdateProfileViewModel] from the scope's bindings.
 * Dependencies are resolved in the order the named arguments are written.
 */
internal object UpdateProfileViewModelFactory : (Scope, ParametersHolder) -> UpdateProfileViewModel {
    /**
     * Because the lookups follow argument order, a missing CheckoutUseCase binding fails before
     * AnalyticsTracker or DriverUseCase is ever requested.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): UpdateProfileViewModel =
        UpdateProfileViewModel(
            context = scope.androidContext(),
            repository = scope.get<UserRepository>(),
            appConfig = scope.get<AppConfig>(),
            checkoutUseCase = scope.get<CheckoutUseCase>(),
            analytics = scope.get<AnalyticsTracker>(),
            driverUseCase = scope.get<DriverUseCase>(),
        )
}
