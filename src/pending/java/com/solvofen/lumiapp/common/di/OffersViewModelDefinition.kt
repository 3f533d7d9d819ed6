/*
 * Koin definition for OffersViewModel that pairs the registered Android context with a fleet
 * repository resolved from the scope each time it is invoked.
 */
package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.home.offers.OffersViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OffersViewModelDefinition : (Scope, ParametersHolder) -> OffersViewModel {
    override fun invoke(
        scope: Scope,
        paramsHolder: ParametersHolder,
    ): OffersViewModel = OffersViewModel(
        application = scope.androidContext(),
        fleetRepository = scope.get(),
    )
}
