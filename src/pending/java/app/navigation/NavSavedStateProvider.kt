/*
 * Supplies a Bundle to a saved-state registry, chosen by kind: kind 0 saves a NavHostFragment's
 * graph id, and any other kind passes its target's d and b entries to it.a before turning it.a
 * into the returned Bundle.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment

class NavSavedStateProvider(val target: Any, val kind: Int) : P1.d_2.b_2 {

    override fun a(): Bundle {
        return when (kind) {
            0 -> (target as NavHostFragment).let {
                val graphId = it.graphId
                // A graph id of 0 gives Bundle.EMPTY, so no graph-id key is saved.
                if (graphId != 0) {
                    a1.c_2.a("android-support-nav:fragment:graphId" to graphId)
                } else {
                    Bundle.EMPTY
                }
            }

            else -> (target as z1.a_2).let {
                // Iterating toMap() copies means the loop runs over a snapshot of d, not the live
                // map.
                for ((key, value1) in it.d.toMap()) {
                    val value = value1.value
                    it.a(value, key)
                }
                for ((key, value) in it.b.toMap()) {
                    val state: Bundle = value.a()
                    it.a(state, key)
                }
                val map = it.a
                a1.c_2.a(*map.toList().toTypedArray())
            }
        }
    }
}
