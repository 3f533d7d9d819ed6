/*
 * Supplies a Koin definition that opens the general SharedPreferences file in private mode, using
 * the Android context held by the Koin scope.
 */
package com.solvofen.lumiapp.common.di

import android.content.Context
import android.content.SharedPreferences
import com.solvofen.lumiapp.common.utils.Preferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val sharedPreferencesDefinition: (Scope, ParametersHolder) -> SharedPreferences = { scope, _ ->
    scope.androidContext().getSharedPreferences(
        Preferences.GENERAL.preferenceName,
        Context.MODE_PRIVATE
    )
}
