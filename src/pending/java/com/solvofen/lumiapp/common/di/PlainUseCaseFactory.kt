/*
 * Returns a new PlainUseCase on each call, using neither the scope nor the parameters.
 */
package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.domain.usecase.PlainUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val PlainUseCaseFactory = { _: Scope, _: ParametersHolder ->
    PlainUseCase()
}
