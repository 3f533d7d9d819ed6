package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.home.booking.ui.bookingsummary.BookingSummaryDetailsViewModel
import m7.a_2
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

internal object BookingSummaryDetailsViewModelDefinition : Function2<Scope, a_2, BookingSummaryDetailsViewModel> {
    override fun invoke(scope: Scope, it: a_2): BookingSummaryDetailsViewModel {
        // The context comes from androidContext(), not get(), so it is the one given at Koin
        // start.
        return BookingSummaryDetailsViewModel(
            context = scope.androidContext(),
            appConfig=scope.get()
        )
    }
}
