/*
 * Builds an ExtendedBookingHistoryViewModel for Koin; invoke receives the resolving scope and
 * fills the only constructor argument from it.
 */
package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.home.booking.ui.bookingsummary.extension.ExtendedBookingHistoryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ExtendedBookingHistoryViewModelDefinition : Function2<Scope, ParametersHolder, ExtendedBookingHistoryViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): ExtendedBookingHistoryViewModel {
        // scope.get() infers the wanted type from the context parameter and throws if no matching
        // definition is registered.
        return ExtendedBookingHistoryViewModel(
            context = scope.get(),
        )
    }
}
