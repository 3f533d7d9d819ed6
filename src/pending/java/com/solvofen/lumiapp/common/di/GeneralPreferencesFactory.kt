/*
 * Provides GeneralPreferences as GeneralPreferencesImpl, combining the scope's Gson with the store
 * registered under the GENERAL qualifier, since a by-type lookup alone can't pick among bindings
 * that share a type.
 */
package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.common.preferences.GeneralPreferences
import com.solvofen.lumiapp.common.preferences.GeneralPreferencesImpl
import com.solvofen.lumiapp.common.utils.Preferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

val GeneralPreferencesFactory: (Scope, ParametersHolder) -> GeneralPreferences = { scope, _ ->
    GeneralPreferencesImpl(
        gson = scope.get(),
        generalPreferences = scope.get(named(Preferences.GENERAL)),
    )
}
