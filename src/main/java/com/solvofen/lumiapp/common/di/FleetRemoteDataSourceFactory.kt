/*
 * Builds a FleetRemoteDataSource for Koin as a FleetRemoteSource. Its one constructor argument is
 * resolved from the calling scope, and passed parameters are ignored.
 */
package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.data.fleet.FleetRemoteSource
import com.solvofen.lumiapp.data.fleet.FleetRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FleetRemoteDataSourceFactory : Function2<Scope, ParametersHolder, FleetRemoteSource> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder) =
        FleetRemoteDataSource(scope.get())
}
