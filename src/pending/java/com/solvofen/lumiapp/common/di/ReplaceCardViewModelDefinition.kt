package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.home.booking.ui.payment.card.ReplaceCardViewModel
import m7.a_2
import org.koin.core.scope.Scope

internal object ReplaceCardViewModelDefinition : Function2<Scope, a_2, ReplaceCardViewModel> {
    override fun invoke(scope: Scope, it: a_2): ReplaceCardViewModel {
        // Named arguments let the repository come before the context whatever the constructor
        // order.
        return ReplaceCardViewModel(
            manageCardRepository = scope.get(),
            context = scope.get()
        )
    }
}
