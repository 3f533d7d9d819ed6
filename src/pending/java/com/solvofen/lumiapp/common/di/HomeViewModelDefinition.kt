/*
 * Gives Koin a HomeViewModel built from the registered Android context plus userPreferences, app,
 * preference and analytics tracker instances fetched from the scope.
 */
package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.home.HomeViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeViewModelDefinition : (Scope, ParametersHolder) -> HomeViewModel {
    override fun invoke(scope: Scope, paramsHolder: ParametersHolder): HomeViewModel = HomeViewModel(
        application = scope.androidContext(),
        userPreferences = scope.get(),
        app = scope.get(),
        preference = scope.get(),
        analyticsTracker = scope.get(),
    )
}
