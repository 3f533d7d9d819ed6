/*
 * Creates an ExtensionSummaryViewModel for Koin, resolving its context, currency helpers,
 * analytics tracker and checkout repository from the supplied scope.
 */
package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.home.extension.summary.ExtensionSummaryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ExtensionSummaryViewModelDefinition : Function2<Scope, ParametersHolder, ExtensionSummaryViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): ExtensionSummaryViewModel {
        // Unlike the androidContext() definitions, context here is resolved through scope.get(),
        // so it depends on a Context definition in the scope.
        return ExtensionSummaryViewModel(
            context = scope.get(),
            currencyExtensions = scope.get(),
            analyticsTracker = scope.get(),
            checkoutRepository = scope.get()
        )
    }
}
