/*
 * Builds a ManagePaymentViewModel for Koin from five dependencies, each looked up by its
 * constructor parameter type in the given scope.
 */
package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.home.profile.payment.ManagePaymentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ManagePaymentViewModelDefinition : Function2<Scope, ParametersHolder, ManagePaymentViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): ManagePaymentViewModel {
        // Lookups run in the written order, analytics first and context last, and any missing type
        // throws before construction.
        return ManagePaymentViewModel(
            analyticsTracker=scope.get(),
            manageCardRepository=scope.get(),
            userRepository=scope.get(),
            generalPreferences=scope.get(),
            context=scope.get(),
        )
    }
}
