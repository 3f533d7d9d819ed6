/*
 * Builds ClearPreferencesUseCase for Koin, resolving both constructor arguments from the scope by
 * their types and ignoring passed parameters.
 */
package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.domain.usecase.ClearPreferencesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val clearPreferencesDefinition: (Scope, ParametersHolder) -> ClearPreferencesUseCase = { scope, _ ->
    ClearPreferencesUseCase(scope.get(), scope.get())
}
