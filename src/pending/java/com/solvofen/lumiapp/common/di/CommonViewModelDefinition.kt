package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.common.base.CommonViewModel
import m7.a_2
import org.koin.core.scope.Scope

internal object CommonViewModelDefinition : Function2<Scope, a_2, CommonViewModel> {
    override fun invoke(scope: Scope, it: a_2): CommonViewModel {
        // The context resolves by parameter type through get(), and nothing else is injected.
        return CommonViewModel(
            context = scope.get(),
        )
    }
}
