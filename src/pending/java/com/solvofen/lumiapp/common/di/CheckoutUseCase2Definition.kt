/*
 * Builds CheckoutUseCase2 for Koin, resolving its single constructor argument from the scope by
 * type and ignoring parameters.
 */
package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.domain.usecase.CheckoutUseCase2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val checkoutUseCase2Definition: (Scope, ParametersHolder) -> CheckoutUseCase2 = { scope, _ ->
    CheckoutUseCase2(scope.get())
}
