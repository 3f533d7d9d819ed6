/*
 * Builds DateExtensions for Koin, resolving its single constructor argument from the scope by type
 * and ignoring parameters.
 */
package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.domain.usecase.extension.DateExtensions
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val dateExtensionsDefinition: (Scope, ParametersHolder) -> DateExtensions = { scope, _ ->
    DateExtensions(scope.get())
}
