/*
 * Builds SubmitFeedbackUseCase for Koin, resolving its single constructor argument from the scope
 * by type and ignoring any parameters.
 */
package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.domain.usecase.SubmitFeedbackUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val submitFeedbackDefinition: (Scope, ParametersHolder) -> SubmitFeedbackUseCase = {scope, _ ->
    SubmitFeedbackUseCase(scope.get())
}
