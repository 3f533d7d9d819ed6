/*
 * Builds ExtraKmPolicyViewModel for Koin, passing the registered Android context and a meta
 * repository that get() finds in the resolving scope by the constructor parameter's type.
 */
package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.home.booking.ui.ExtraKmPolicyViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ExtraKmPolicyViewModelDefinition : (Scope, ParametersHolder) -> ExtraKmPolicyViewModel {
    override fun invoke(
        scope: Scope,
        paramsHolder: ParametersHolder,
    ): ExtraKmPolicyViewModel = ExtraKmPolicyViewModel(
        application = scope.androidContext(),
        metaRepository = scope.get(),
    )
}
