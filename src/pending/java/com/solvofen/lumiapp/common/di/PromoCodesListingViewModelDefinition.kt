/*
 * Creates PromoCodesListingViewModel for Koin from the registered Android context, a fleet
 * repository and an analytics tracker, with the last two resolved by type from the calling scope.
 */
package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.home.details.ui.PromoCodesListingViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PromoCodesListingViewModelDefinition : (Scope, ParametersHolder) -> PromoCodesListingViewModel {
    override fun invoke(
        scope: Scope,
        paramsHolder: ParametersHolder,
    ): PromoCodesListingViewModel = PromoCodesListingViewModel(
        application = scope.androidContext(),
        fleetRepository = scope.get(),
        analyticsTracker = scope.get(),
    )
}
