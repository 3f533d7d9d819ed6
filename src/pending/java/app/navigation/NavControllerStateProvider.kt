package app.navigation

import F1.Y_2
import android.os.Bundle

/**
 * This provider is registered by DispatchAction kind 0 under the nav-controller state key.
 */
class NavControllerStateProvider(val controller: Y_2) : P1.d_2.b_2 {
    override fun a(): Bundle {
        // A null from l() becomes Bundle.EMPTY, so a non-null Bundle is always returned.
        return controller.l() ?: Bundle.EMPTY
    }
}
