/*
 * Builds a CheckoutRepoImpl for Koin as a CheckoutRepository from five dependencies taken from the
 * calling scope. Passed parameters are unused.
 */
package com.solvofen.lumiapp.common.di

import com.google.gson.Gson
import com.solvofen.lumiapp.common.preferences.UserPreferences
import com.solvofen.lumiapp.common.utils.AppDispatchers
import com.solvofen.lumiapp.config.AppConfig
import com.solvofen.lumiapp.data.checkout.CheckoutDataSource
import com.solvofen.lumiapp.data.checkout.CheckoutRepoImpl
import com.solvofen.lumiapp.data.checkout.CheckoutRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CheckoutRepositoryFactory :
    Function2<Scope, ParametersHolder, CheckoutRepository> {
    /**
     * Each explicit type argument ties its lookup to that registered type. If any of them is
     * missing, Koin throws and no repository is built.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder) = CheckoutRepoImpl(
        appDispatchers = scope.get<AppDispatchers>(),
        dataSource = scope.get<CheckoutDataSource>(),
        userPreferences = scope.get<UserPreferences>(),
        gson= scope.get<Gson>(),
        appConfig = scope.get<AppConfig>()
    )
}
