package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.home.profile.payment.ManagePaymentViewModel
import m7.a_2
import org.koin.core.scope.Scope

internal object ManagePaymentViewModelDefinition : Function2<Scope, a_2, ManagePaymentViewModel> {
    override fun invoke(scope: Scope, it: a_2): ManagePaymentViewModel {
        // Five dependencies resolve by type. If any lacks a definition, get() throws and no
        // instance is created.
        return ManagePaymentViewModel(
            analyticsTracker=scope.get(),
            manageCardRepository=scope.get(),
            userRepository=scope.get(),
            generalPreferences=scope.get(),
            context=scope.get(),
        )
    }
}
