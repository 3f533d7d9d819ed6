package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.home.booking.ui.DriverInfoSummaryViewModel
import m7.a_2
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

/**
 * Builds a new view model on each call. Every scope.get() resolves by the named parameter's type
 * and throws if nothing is registered.
 */
internal object DriverInfoSummaryViewModelDefinition : Function2<Scope, a_2, DriverInfoSummaryViewModel> {
    override fun invoke(scope: Scope, it: a_2): DriverInfoSummaryViewModel {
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
