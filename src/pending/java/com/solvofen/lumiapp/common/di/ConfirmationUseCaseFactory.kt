/*
 * Builds ConfirmationUseCase around the session manager held in the Koin scope, ignoring any
 * call-time parameters.
 */
package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.domain.usecase.ConfirmationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ConfirmationUseCaseFactory = { scope: Scope, _: ParametersHolder ->
    ConfirmationUseCase(
        sessionManager = scope.get()
    )
}
