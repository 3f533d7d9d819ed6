/*
 * Produces an ExtendBookingViewModel for Koin, feeding it the startup Android context plus
 * extension, pricing, analytics and booking dependencies resolved from the scope.
 */
package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.home.extension.dateselection.ExtendBookingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

internal object ExtendBookingViewModelDefinition : Function2<Scope, ParametersHolder, ExtendBookingViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): ExtendBookingViewModel {
        // Every dependency is fetched before construction; a missing definition throws, so the
        // view model is never half built.
        return ExtendBookingViewModel(
            context = scope.androidContext(),
            extensionRepository = scope.get(),
            extensionPricing = scope.get(),
            analyticsTracker = scope.get(),
            bookingRepository = scope.get()
        )
    }
}
