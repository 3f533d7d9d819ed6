/*
 * Creates BookingCancellationViewModel for Koin using only the Android context. androidContext()
 * throws if Koin startup never registered one, so resolution fails here instead of passing null.
 */
package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.home.booking.ui.BookingCancellationViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BookingCancellationViewModelDefinition : (Scope, ParametersHolder) -> BookingCancellationViewModel {
    override fun invoke(
        scope: Scope,
        paramsHolder: ParametersHolder,
    ): BookingCancellationViewModel = BookingCancellationViewModel(
        application = scope.androidContext(),
    )
}
