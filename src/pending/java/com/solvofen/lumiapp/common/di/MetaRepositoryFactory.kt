/*
 * Builds a MetaRepositoryImpl for Koin as a MetaRepository from the dispatchers, the meta data
 * source and AppConfig in the calling scope. Parameters are unused.
 */
package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.common.utils.AppDispatchers
import com.solvofen.lumiapp.config.AppConfig
import com.solvofen.lumiapp.data.meta.MetaDataSource
import com.solvofen.lumiapp.data.meta.MetaRepository
import com.solvofen.lumiapp.data.meta.MetaRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MetaRepositoryFactory : Function2<Scope, ParametersHolder, MetaRepository> {
    /**
     * Lookups go by interface type. If any binding is missing, Koin throws and nothing is built.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder) = MetaRepositoryImpl(
        appDispatchers = scope.get<AppDispatchers>(),
        dataSource = scope.get<MetaDataSource>(),
        appConfig = scope.get<AppConfig>()
    )
}
