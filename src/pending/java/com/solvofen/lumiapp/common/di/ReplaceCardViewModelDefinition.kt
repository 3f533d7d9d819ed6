/*
 * Creates a ReplaceCardViewModel for Koin from a card repository and a context, both resolved by
 * type from the scope.
 */
package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.home.booking.ui.payment.card.ReplaceCardViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReplaceCardViewModelDefinition : Function2<Scope, ParametersHolder, ReplaceCardViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): ReplaceCardViewModel {
        // The card repository is resolved before the context because arguments are evaluated in
        // the order written.
        return ReplaceCardViewModel(
            manageCardRepository = scope.get(),
            context = scope.get()
        )
    }
}
