/*
 * Builds a UserRepositoryImpl for Koin as a UserRepository from the dispatchers, the user data
 * source and UserPreferences in the calling scope. Parameters are unused.
 */
package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.common.preferences.UserPreferences
import com.solvofen.lumiapp.common.utils.AppDispatchers
import com.solvofen.lumiapp.data.user.UserDataSource
import com.solvofen.lumiapp.data.user.UserRepository
import com.solvofen.lumiapp.data.user.UserRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserRepositoryFactory : Function2<Scope, ParametersHolder, UserRepository> {
    /**
     * The data source is looked up as UserDataSource, which is the type
     * UserRemoteDataSourceFactory returns its instance as.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder) = UserRepositoryImpl(
        appDispatchers = scope.get<AppDispatchers>(),
        dataSource = scope.get<UserDataSource>(),
        userPreferences = scope.get<UserPreferences>()
    )
}
