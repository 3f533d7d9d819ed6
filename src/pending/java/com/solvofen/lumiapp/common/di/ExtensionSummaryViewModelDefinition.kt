package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.home.extension.summary.ExtensionSummaryViewModel
import m7.a_2
import org.koin.core.scope.Scope

internal object ExtensionSummaryViewModelDefinition : Function2<Scope, a_2, ExtensionSummaryViewModel> {
    override fun invoke(scope: Scope, it: a_2): ExtensionSummaryViewModel {
        // The context is resolved with get() by its parameter type, unlike definitions that call
        // androidContext().
        return ExtensionSummaryViewModel(
            context = scope.get(),
            currencyExtensions = scope.get(),
            analyticsTracker = scope.get(),
            checkoutRepository = scope.get()
        )
    }
}
