/*
 * Creates CheckoutUseCase from the checkout repository and cart observer in the scope; the
 * lambda's return type is inferred as CheckoutUseCase.
 */
package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.domain.usecase.CheckoutUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CheckoutUseCaseFactory = { scope: Scope, _: ParametersHolder ->
    CheckoutUseCase(
        checkoutRepository = scope.get(),
        observeCartUseCase = scope.get()
    )
}
