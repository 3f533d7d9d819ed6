/*
 * Builds a CheckoutRemoteDataSource for Koin as a CheckoutDataSource. It resolves its one
 * constructor argument from the calling scope by inferred type and ignores any passed parameters.
 */
package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.data.checkout.CheckoutDataSource
import com.solvofen.lumiapp.data.checkout.CheckoutRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CheckoutRemoteDataSourceFactory :
    Function2<Scope, ParametersHolder, CheckoutDataSource> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder) =
        CheckoutRemoteDataSource(scope.get())
}
