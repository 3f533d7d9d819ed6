package app.viewmodel

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * Gets the view model from the owner's store, under the given key or, without one,
 * under a default key built from the class name.
 */
@Composable
fun <VM> createViewModel(
    modelClass: KClass<VM>,
    storeOwner: ViewModelStoreOwner,
    viewModelKey: String?,
    factory: ViewModelProvider.Factory,
    extras: CreationExtras,
): VM where VM : ViewModel {
    val store = storeOwner.viewModelStore
    val provider = ViewModelProvider.create(store, factory, extras)

    return if (viewModelKey != null) {
        provider.get(viewModelKey, modelClass)
    } else {
        // Local and anonymous classes have no qualified name, so they fail here instead of sharing
        // a key.
        val modelName = requireNotNull(modelClass.qualifiedName) {
            "Local and anonymous classes can not be ViewModels"
        }
        // Uses the same key format as the stock ViewModelProvider, so both resolve to one shared
        // instance per class in this store.
        provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$modelName", modelClass)
    }
}
