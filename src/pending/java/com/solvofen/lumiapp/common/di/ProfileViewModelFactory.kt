/*
 * Gives Koin a function that builds the profile ViewModel, the factory here with the most
 * dependencies: seven scope lookups covering preferences, session, configuration, the driver use
 * case and the user repository. Each dependency comes straight from the scope, so it lives as long
 * as its own Koin binding.
 */
package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.common.analytics.AnalyticsTracker
import com.solvofen.lumiapp.common.managers.SessionManager
import com.solvofen.lumiapp.common.preferences.UserPreferences
import com.solvofen.lumiapp.config.AppConfig
import com.solvofen.lumiapp.data.user.UserRepository
import com.solvofen.lumiapp.domain.usecase.DriverUseCase
import com.solvofen.lumiapp.home.profile.ProfileViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Koin definition that builds [ProfileViewModel] from the scope's bindings.
 */
internal object ProfileViewModelFactory : (Scope, ParametersHolder) -> ProfileViewModel {
    /**
     * The lookups run from top to bottom, starting with the Android context. If any of the seven
     * bindings is missing, the call throws and no ViewModel is built.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): ProfileViewModel =
        ProfileViewModel(
            context = scope.androidContext(),
            analytics = scope.get<AnalyticsTracker>(),
            prefs = scope.get<UserPreferences>(),
            session = scope.get<SessionManager>(),
            appConfig = scope.get<AppConfig>(),
            driverUseCase = scope.get<DriverUseCase>(),
            userRepository = scope.get<UserRepository>(),
        )
}
