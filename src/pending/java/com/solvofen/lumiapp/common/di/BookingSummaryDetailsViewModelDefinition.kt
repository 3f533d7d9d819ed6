/*
 * Supplies Koin with a factory for BookingSummaryDetailsViewModel that pulls its Android context
 * and app configuration from the resolving scope.
 */
package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.home.booking.ui.bookingsummary.BookingSummaryDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

internal object BookingSummaryDetailsViewModelDefinition : Function2<Scope, ParametersHolder, BookingSummaryDetailsViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): BookingSummaryDetailsViewModel {
        // androidContext() returns the Context handed to Koin at startup and throws if none was
        // set; appConfig is looked up by its parameter type.
        return BookingSummaryDetailsViewModel(
            context = scope.androidContext(),
            appConfig=scope.get()
        )
    }
}
