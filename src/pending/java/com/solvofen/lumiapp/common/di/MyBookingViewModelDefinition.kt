/*
 * Builds MyBookingViewModel for Koin from the registered Android context and five scope lookups: a
 * booking repository, user preferences, an analytics tracker, a feedback use case and app config.
 */
package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.home.mybooking.MyBookingViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MyBookingViewModelDefinition : (Scope, ParametersHolder) -> MyBookingViewModel {
    /**
     * If any of these dependencies has no definition, this call throws.
     */
    override fun invoke(
        scope: Scope,
        paramsHolder: ParametersHolder,
    ): MyBookingViewModel = MyBookingViewModel(
        application = scope.androidContext(),
        bookingRepository = scope.get(),
        userPreferences = scope.get(),
        analyticsTracker = scope.get(),
        getFeedbackUseCase = scope.get(),
        appConfig = scope.get(),
    )
}
