/*
 * Builds a DriverInfoSummaryViewModel for Koin; the Android context comes from Koin's startup
 * setup and the six other dependencies are looked up by type in the scope.
 */
package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.home.booking.ui.DriverInfoSummaryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

internal object DriverInfoSummaryViewModelDefinition : Function2<Scope, ParametersHolder, DriverInfoSummaryViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): DriverInfoSummaryViewModel {
        // Named arguments keep each get() tied to its parameter type; reordering them changes
        // nothing, but every type must be resolvable.
        return DriverInfoSummaryViewModel(
            context = scope.androidContext(),
            checkoutRepository = scope.get(),
            userRepository = scope.get(),
            analyticsTracker = scope.get(),
            sessionManager = scope.get(),
            appConfig=scope.get(),
            driverUseCase = scope.get(),
        )
    }
}
