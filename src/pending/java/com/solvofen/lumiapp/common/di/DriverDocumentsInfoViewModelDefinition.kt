/*
 * Builds a DriverDocumentsInfoViewModel for Koin by combining the startup Android context with
 * four dependencies resolved by type from the given scope.
 */
package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.home.booking.ui.DriverDocumentsInfoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

internal object DriverDocumentsInfoViewModelDefinition : Function2<Scope, ParametersHolder, DriverDocumentsInfoViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): DriverDocumentsInfoViewModel {
        // Arguments are evaluated in the listed order before the constructor runs, so one failed
        // lookup throws before any view model exists.
        return DriverDocumentsInfoViewModel(
            context = scope.androidContext(),
            analyticsTracker = scope.get(),
            userRepository = scope.get(),
            appConfig = scope.get(),
            driverUseCase = scope.get(),
        )
    }
}
