/*
 * Koin definition that builds BookingViewModel from nothing but the Android context registered at
 * Koin startup, creating a new instance each time it is invoked.
 */
package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.home.booking.ui.BookingViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BookingViewModelDefinition : (Scope, ParametersHolder) -> BookingViewModel {
    override fun invoke(
        scope: Scope,
        paramsHolder: ParametersHolder,
    ): BookingViewModel = BookingViewModel(
        application = scope.androidContext(),
    )
}
