package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.data.feedback.FeedbackRemoteSource
import com.solvofen.lumiapp.data.feedback.FeedbackRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * FeedbackRemoteSource resolves to the remote implementation, built on the injected API service.
 */
val FeedbackDataSourceFactory: (Scope, ParametersHolder) -> FeedbackRemoteSource = { scope, _ ->
    FeedbackRemoteDataSource(apis = scope.get())
}
