/*
 * Resolves a ViewModel through Koin. A Koin-backed factory for the class, scope, qualifier and
 * parameters is paired with the given store and extras in a ViewModelProvider. The lookup key
 * decides whether the store hands back a cached instance or asks the factory for a new one.
 */
package app.koin.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.viewmodel.factory.KoinViewModelFactory
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

object ViewModelCreator {

        /**
         * viewModel {} resolution: keyed by the qualifier's value when one is given,
         * otherwise by the class's default provider key.
         */
        @JvmStatic
        fun createViewModel(
            vmClass: KClass<ViewModel>,
            viewModelStore: ViewModelStore,
            extras: CreationExtras,
            qualifier: Qualifier?,
            scope: Scope,
            params: ParametersDefinition?
        ): ViewModel {
            val modelClass = vmClass.java
            // The factory runs only when the store has no entry under the chosen key, so params
            // are ignored once an instance is cached.
            val factory = KoinViewModelFactory(vmClass, scope, qualifier, params)
            val provider = ViewModelProvider.create(viewModelStore, factory, extras)
            return if (qualifier != null) {
                // The qualifier value alone forms the key; the class name plays no part in it.
                provider.get(qualifier.value.orEmpty(), modelClass)
            } else {
                // This key follows ViewModelProvider's default-key format, so plain get(class)
                // calls share the entry; local or anonymous classes have no qualified name and
                // throw before any lookup.
                provider.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:" + (modelClass.kotlin.qualifiedName
                        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")),
                    modelClass,
                )
            }
        }
}
