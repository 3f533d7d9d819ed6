/*
 * Builds CurrencyExtensions for Koin, resolving its three constructor arguments from the scope by
 * type and ignoring passed parameters.
 */
package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.domain.usecase.extension.CurrencyExtensions
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val currencyExtensionsDefinition: (Scope, ParametersHolder) -> CurrencyExtensions = { scope, _ ->
    CurrencyExtensions(scope.get(), scope.get(), scope.get())
}
