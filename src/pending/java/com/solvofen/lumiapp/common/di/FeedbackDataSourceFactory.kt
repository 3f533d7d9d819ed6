package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.data.feedback.FeedbackDataSource
import com.solvofen.lumiapp.data.feedback.FeedbackRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * FeedbackDataSource resolves to the remote implementation, built on the injected API service.
 */
val FeedbackDataSourceFactory: (Scope, ParametersHolder) -> FeedbackDataSource = { scope, _ ->
    FeedbackRemoteDataSource(apiService = scope.get())
}
