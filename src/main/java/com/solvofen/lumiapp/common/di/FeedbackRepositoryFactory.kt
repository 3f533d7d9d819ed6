/*
 * Builds the FeedbackApi binding as a FeedbackRepositoryImpl, taking its dispatchers and remote
 * source from the Koin scope by type.
 */
package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.data.feedback.FeedbackApi
import com.solvofen.lumiapp.data.feedback.FeedbackRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val FeedbackRepositoryFactory: (Scope, ParametersHolder) -> FeedbackApi = { scope, _ ->
    FeedbackRepositoryImpl(
        dispatchers = scope.get(),
        remoteSource = scope.get()
    )
}
