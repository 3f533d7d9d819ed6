package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.home.details.ui.RentalPoliciesViewModel
import m7.a_2
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

internal object RentalPoliciesViewModelDefinition : Function2<Scope, a_2, RentalPoliciesViewModel> {
    override fun invoke(scope: Scope, it: a_2): RentalPoliciesViewModel {
        // Named arguments make the order irrelevant. Each dependency needs a Koin definition, or
        // get() throws.
        return RentalPoliciesViewModel(
            context = scope.androidContext(),
            metaRepository = scope.get(),
            analyticsTracker = scope.get(),
            generalPreferences = scope.get(),
        )
    }
}
