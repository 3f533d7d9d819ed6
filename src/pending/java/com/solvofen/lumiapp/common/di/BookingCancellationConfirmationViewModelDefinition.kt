/*
 * Builds a BookingCancellationConfirmationViewModel for Koin from the Android context registered
 * at Koin startup and an analytics tracker resolved from the calling scope.
 */
package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.home.booking.ui.BookingCancellationConfirmationViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BookingCancellationConfirmationViewModelDefinition : (Scope, ParametersHolder) -> BookingCancellationConfirmationViewModel {
    /**
     * Each call constructs a new instance, and get() picks the tracker by the constructor
     * parameter's type, throwing if no definition matches.
     */
    override fun invoke(
        scope: Scope,
        paramsHolder: ParametersHolder,
    ): BookingCancellationConfirmationViewModel = BookingCancellationConfirmationViewModel(
        application = scope.androidContext(),
        analyticsTracker = scope.get(),
    )
}
