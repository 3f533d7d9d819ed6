/*
 * Builds a UserRemoteDataSource for Koin as a UserDataSource. Its one constructor argument is
 * resolved from the calling scope, and passed parameters are ignored.
 */
package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.data.user.UserDataSource
import com.solvofen.lumiapp.data.user.UserRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserRemoteDataSourceFactory : Function2<Scope, ParametersHolder, UserDataSource> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder) =
        UserRemoteDataSource(scope.get())
}
