/*
 * Wraps the scope's feedback repository in a FeedbackUseCase; any passed parameters are ignored.
 */
package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.domain.usecase.FeedbackUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val FeedbackUseCaseFactory = { scope: Scope, _: ParametersHolder ->
    FeedbackUseCase(
        feedbackRepository = scope.get()
    )
}
