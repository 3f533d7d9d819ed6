/*
 * Creates a CommonViewModel for Koin, taking its single context dependency from the scope passed
 * to invoke.
 */
package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.common.base.CommonViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommonViewModelDefinition : Function2<Scope, ParametersHolder, CommonViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): CommonViewModel {
        // The Context type is inferred from the constructor parameter, so a matching definition
        // must exist in the scope.
        return CommonViewModel(
            context = scope.get(),
        )
    }
}
