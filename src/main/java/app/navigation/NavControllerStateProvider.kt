package app.navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.savedstate.SavedStateRegistry

/**
 * This provider is registered by DispatchAction kind 0 under the nav-controller state key.
 */
class NavControllerStateProvider(val controller: NavController) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle {
        // A null from saveState() becomes Bundle.EMPTY, so a non-null Bundle is always returned.
        return controller.saveState() ?: Bundle.EMPTY
    }
}
