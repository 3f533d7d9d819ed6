package app.koin.ext

import android.content.ComponentCallbacks
import koincomponent.ScopedCallbacks
import koincomponent.ScopedComponent
import koincontext.KoinPlatform
import koinscope.ScopeOwner
import org.koin.core.scope.Scope

/**
 * Checked in this order, so a component's own scope wins over the root scope. Throws
 * IllegalStateException when Koin is not started.
 */
fun ComponentCallbacks.getKoinScope(): Scope = when {
    this is ScopeOwner -> scope
    this is ScopedCallbacks -> scope
    this is ScopedComponent -> koin.registry.rootScope
    else -> {
        val koin = KoinPlatform.koin ?: throw IllegalStateException("KoinApplication has not been started")
        koin.registry.rootScope
    }
}
