/*
 * Builds a RentalPoliciesViewModel for Koin using the startup Android context together with the
 * meta repository, analytics tracker and general preferences found in the scope.
 */
package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.home.details.ui.RentalPoliciesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

internal object RentalPoliciesViewModelDefinition : Function2<Scope, ParametersHolder, RentalPoliciesViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): RentalPoliciesViewModel {
        // androidContext() throws if Koin was started without an Android context; the other three
        // lookups throw on missing definitions.
        return RentalPoliciesViewModel(
            context = scope.androidContext(),
            metaRepository = scope.get(),
            analyticsTracker = scope.get(),
            generalPreferences = scope.get(),
        )
    }
}
