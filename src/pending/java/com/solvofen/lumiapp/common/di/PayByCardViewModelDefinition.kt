/*
 * Creates a PayByCardViewModel for Koin, resolving its context, checkout repository, analytics
 * tracker, app configuration and user preferences from the scope.
 */
package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.home.booking.ui.payment.PayByCardViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PayByCardViewModelDefinition : Function2<Scope, ParametersHolder, PayByCardViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): PayByCardViewModel {
        // Each scope.get() infers its type from the named parameter, so two parameters of the same
        // type receive the same definition.
        return PayByCardViewModel(
            context = scope.get(),
            checkoutRepository = scope.get(),
            analyticsTracker = scope.get(),
            appConfig=scope.get(),
            userPreferences = scope.get(),
        )
    }
}
