/*
 * Assembles UserPreferencesImpl from five scope dependencies: Gson, the store bound under the USER
 * qualifier, a context, an analytics tracker and the auth repository.
 */
package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.common.preferences.UserPreferences
import com.solvofen.lumiapp.common.preferences.UserPreferencesImpl
import com.solvofen.lumiapp.common.utils.Preferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Every dependency except the qualified store is looked up by type alone, so each needs an
 * unqualified binding of matching type.
 */
val UserPreferencesFactory: (Scope, ParametersHolder) -> UserPreferences = { scope, _ ->
    UserPreferencesImpl(
        gson = scope.get(),
        preferences = scope.get(named(Preferences.USER)),
        context = scope.get(),
        analyticsTracker = scope.get(),
        authRepository = scope.get()
    )
}
