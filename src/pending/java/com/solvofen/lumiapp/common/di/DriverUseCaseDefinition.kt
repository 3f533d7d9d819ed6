/*
 * Builds DriverUseCase for Koin, resolving its single constructor argument from the scope by type
 * and ignoring parameters.
 */
package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.domain.usecase.DriverUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val driverUseCaseDefinition: (Scope, ParametersHolder) -> DriverUseCase = { scope, _ ->
    DriverUseCase(scope.get())
}
