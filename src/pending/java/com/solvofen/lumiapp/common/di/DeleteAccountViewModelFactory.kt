/*
 * Supplies Koin with a construction function for the delete-account ViewModel, which takes four
 * collaborators from the scope it is given.
 */
package com.solvofen.lumiapp.common.di

import android.content.Context
import com.solvofen.lumiapp.common.analytics.AnalyticsTracker
import com.solvofen.lumiapp.common.preferences.UserPreferences
import com.solvofen.lumiapp.data.user.UserRepository
import com.solvofen.lumiapp.home.profile.delete.DeleteAccountViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Koin definition that builds [DeleteAccountViewModel] from the scope's bindings.
 */
internal object DeleteAccountViewModelFactory : (Scope, ParametersHolder) -> DeleteAccountViewModel {
    /**
     * Each call builds a new ViewModel. The Context comes from a plain get<Context>() lookup
     * instead of androidContext(), so it is whatever Context the scope resolves. Any missing
     * binding makes get throw, and then nothing is constructed.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): DeleteAccountViewModel =
        DeleteAccountViewModel(
            context = scope.get<Context>(),
            userRepository = scope.get<UserRepository>(),
            userPreferences = scope.get<UserPreferences>(),
            analytics = scope.get<AnalyticsTracker>(),
        )
}
