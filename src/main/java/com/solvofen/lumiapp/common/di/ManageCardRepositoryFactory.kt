/*
 * Supplies ManageCardRepository as ManageCardRepositoryImpl; the scope must already hold bindings
 * for the dispatchers, APIs and user preferences, each resolved by its declared type.
 */
package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.data.checkout.ManageCardRepository
import com.solvofen.lumiapp.data.checkout.ManageCardRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ManageCardRepositoryFactory: (Scope, ParametersHolder) -> ManageCardRepository = { scope, _ ->
    ManageCardRepositoryImpl(
        dispatchers = scope.get(),
        apis = scope.get(),
        userPreferences = scope.get()
    )
}
