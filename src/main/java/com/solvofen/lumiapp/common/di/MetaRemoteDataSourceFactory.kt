/*
 * Builds a MetaRemoteDataSource for Koin as a MetaDataSource. Its one constructor argument is
 * resolved from the calling scope, and passed parameters are ignored.
 */
package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.data.meta.MetaDataSource
import com.solvofen.lumiapp.data.meta.MetaRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MetaRemoteDataSourceFactory : Function2<Scope, ParametersHolder, MetaDataSource> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder) =
        MetaRemoteDataSource(scope.get())
}
