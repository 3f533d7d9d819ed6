/*
 * Builds BookingSummaryViewModel for Koin from the registered Android context and four
 * dependencies looked up in the scope: an analytics tracker, app config, a session manager and a
 * session use case.
 */
package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.home.booking.ui.bookingsummary.BookingSummaryViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BookingSummaryViewModelDefinition : (Scope, ParametersHolder) -> BookingSummaryViewModel {
    /**
     * The lookups run each time this is invoked, so a missing definition fails at this call.
     */
    override fun invoke(
        scope: Scope,
        paramsHolder: ParametersHolder,
    ): BookingSummaryViewModel = BookingSummaryViewModel(
        application = scope.androidContext(),
        analyticsTracker = scope.get(),
        appConfig = scope.get(),
        sessionManager = scope.get(),
        getSessionUseCase = scope.get(),
    )
}
