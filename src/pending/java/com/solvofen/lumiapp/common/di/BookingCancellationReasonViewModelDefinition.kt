/*
 * Gives Koin a factory function that builds BookingCancellationReasonViewModel from the registered
 * Android context, a booking repository and an analytics tracker, both taken from the resolving
 * scope.
 */
package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.home.booking.ui.BookingCancellationReasonViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BookingCancellationReasonViewModelDefinition : (Scope, ParametersHolder) -> BookingCancellationReasonViewModel {
    /**
     * Both get() calls take their target type from the constructor parameters they fill.
     */
    override fun invoke(
        scope: Scope,
        paramsHolder: ParametersHolder,
    ): BookingCancellationReasonViewModel = BookingCancellationReasonViewModel(
        application = scope.androidContext(),
        bookingRepository = scope.get(),
        analyticsTracker = scope.get()
    )
}
