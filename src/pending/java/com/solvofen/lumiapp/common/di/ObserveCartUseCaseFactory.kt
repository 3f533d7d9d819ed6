/*
 * Creates ObserveCartUseCase backed by the user repository from the Koin scope; any parameters are
 * ignored.
 */
package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.domain.usecase.ObserveCartUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ObserveCartUseCaseFactory = { scope: Scope, _: ParametersHolder ->
    ObserveCartUseCase(
        userRepository = scope.get()
    )
}
