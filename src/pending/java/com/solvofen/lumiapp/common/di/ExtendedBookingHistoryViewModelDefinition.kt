package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.home.booking.ui.bookingsummary.extension.ExtendedBookingHistoryViewModel
import m7.a_2
import org.koin.core.scope.Scope

internal object ExtendedBookingHistoryViewModelDefinition : Function2<Scope, a_2, ExtendedBookingHistoryViewModel> {
    override fun invoke(scope: Scope, it: a_2): ExtendedBookingHistoryViewModel {
        // Needs only a context, taken from the graph through get() rather than androidContext().
        return ExtendedBookingHistoryViewModel(
            context = scope.get(),
        )
    }
}
